/*
 * Carries one Indonesian prayer row as thirteen strings, filled by the constructor and read or
 * replaced through getters and setters. DatabaseRecycler_Content_IN_Activity uses uuid to tell
 * headers from prayers, tulisan_arab as header text, nama_doa as title and dialog argument, and
 * icon as the asset file name.
 */
package com.lanvilia.prayerdoadzikir.model_recyclerdb_content;

public class Model_Content_IN_Activity {

    /**
     * Empty marks a header row for the adapter; it is compared with equals during binding, so a
     * null value there throws.
     */
    String uuid;
    String no_urut;

    String kelompok_doa;
    /**
     * Rendered through Html.fromHtml by the adapter, so markup in it is shown as styling.
     */
    String nama_doa;
    String tulisan_arab;
    String latin;
    String arti;
    String cara_membaca;
    String keutamaan;
    String sumber;
    String hash;
    String icon;
    String direct;

    /**
     * Positional string parameters: passing two of them in the wrong order compiles and silently
     * swaps the fields.
     */
    public Model_Content_IN_Activity(String uuid, String no_urut, String kelompok_doa,
            String nama_doa, String tulisan_arab, String latin, String arti, String cara_membaca,
            String keutamaan, String sumber, String hash, String icon, String direct) {
        this.uuid = uuid;
        this.no_urut = no_urut;
        this.kelompok_doa = kelompok_doa;
        this.nama_doa = nama_doa;
        this.tulisan_arab = tulisan_arab;
        this.latin = latin;
        this.arti = arti;
        this.cara_membaca = cara_membaca;
        this.keutamaan = keutamaan;
        this.sumber = sumber;
        this.hash = hash;
        this.icon = icon;
        this.direct = direct;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNo_urut() {
        return no_urut;
    }

    public void setNo_urut(String no_urut) {
        this.no_urut = no_urut;
    }

    public String getKelompok_doa() {
        return kelompok_doa;
    }

    public void setKelompok_doa(String kelompok_doa) {
        this.kelompok_doa = kelompok_doa;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
