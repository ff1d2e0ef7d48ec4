/*
 * A plain holder for one prayer record, made of fourteen String fields with a constructor that
 * sets them all and a getter and setter for each. It is the body type for the single, search,
 * create, update and delete calls in the API interface. No method validates or transforms a value,
 * so the object holds exactly what was assigned, including null.
 */
package com.lanvilia.prayerdoadzikir.APIModel;

public class dataDoaDataModel {

    /**
     * Identifies the record; the API's single-retrieve and delete calls send a value under the
     * same "uuid" form field name.
     */
    private String uuid;
    private String nama_doa;
    private String tulisan_arab;
    private String latin;
    private String arti;
    private String cara_membaca;
    private String keutamaan;
    /**
     * The five _inggris fields pair with nama_doa, latin, arti, cara_membaca and keutamaan;
     * tulisan_arab, sumber and hash have no paired field.
     */
    private String nama_doa_inggris;
    private String latin_inggris;
    private String arti_inggris;
    private String cara_membaca_inggris;
    private String keutamaan_inggris;
    /**
     * No code in this class reads or derives sumber or hash; they are only stored and returned.
     */
    private String sumber;
    private String hash;

    /**
     * All fourteen parameters are Strings, so swapping two arguments still compiles and silently
     * puts values in the wrong fields; keep the call order the same as the parameter list.
     */
    public dataDoaDataModel(String uuid, String nama_doa, String tulisan_arab, String latin, String arti, String cara_membaca, String keutamaan, String nama_doa_inggris, String latin_inggris, String arti_inggris, String cara_membaca_inggris, String keutamaan_inggris, String sumber, String hash) {
        this.uuid = uuid;
        this.nama_doa = nama_doa;
        this.tulisan_arab = tulisan_arab;
        this.latin = latin;
        this.arti = arti;
        this.cara_membaca = cara_membaca;
        this.keutamaan = keutamaan;
        this.nama_doa_inggris = nama_doa_inggris;
        this.latin_inggris = latin_inggris;
        this.arti_inggris = arti_inggris;
        this.cara_membaca_inggris = cara_membaca_inggris;
        this.keutamaan_inggris = keutamaan_inggris;
        this.sumber = sumber;
        this.hash = hash;
    }

    /**
     * The getters return the stored reference unchanged, so a null field comes back as null and
     * callers must handle that.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * The setters accept any value, including null or an empty string, and perform no checks.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNama_doa() {
        return nama_doa;
    }

    public void setNama_doa(String nama_doa) {
        this.nama_doa = nama_doa;
    }

    public String getTulisan_arab() {
        return tulisan_arab;
    }

    public void setTulisan_arab(String tulisan_arab) {
        this.tulisan_arab = tulisan_arab;
    }

    public String getLatin() {
        return latin;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public String getArti() {
        return arti;
    }

    public void setArti(String arti) {
        this.arti = arti;
    }

    public String getCara_membaca() {
        return cara_membaca;
    }

    public void setCara_membaca(String cara_membaca) {
        this.cara_membaca = cara_membaca;
    }

    public String getKeutamaan() {
        return keutamaan;
    }

    public void setKeutamaan(String keutamaan) {
        this.keutamaan = keutamaan;
    }

    public String getNama_doa_inggris() {
        return nama_doa_inggris;
    }

    public void setNama_doa_inggris(String nama_doa_inggris) {
        this.nama_doa_inggris = nama_doa_inggris;
    }

    public String getLatin_inggris() {
        return latin_inggris;
    }

    public void setLatin_inggris(String latin_inggris) {
        this.latin_inggris = latin_inggris;
    }

    public String getArti_inggris() {
        return arti_inggris;
    }

    public void setArti_inggris(String arti_inggris) {
        this.arti_inggris = arti_inggris;
    }

    public String getCara_membaca_inggris() {
        return cara_membaca_inggris;
    }

    public void setCara_membaca_inggris(String cara_membaca_inggris) {
        this.cara_membaca_inggris = cara_membaca_inggris;
    }

    public String getKeutamaan_inggris() {
        return keutamaan_inggris;
    }

    public void setKeutamaan_inggris(String keutamaan_inggris) {
        this.keutamaan_inggris = keutamaan_inggris;
    }

    public String getSumber() {
        return sumber;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
