/*
 * Holds one English prayer row as thirteen strings, all set by the constructor and exposed through
 * plain getters and setters. DatabaseRecycler_Content_EN_Activity reads it when binding: uuid
 * decides between header and prayer row, tulisan_arab is the header text, nama_doa_inggris the row
 * title and dialog argument, and icon the asset file name. No field is checked or converted, so
 * nulls pass through unchanged.
 */
package com.lanvilia.prayerdoadzikir.model_recyclerdb_content;

public class Model_Content_EN_Activity {

    /**
     * An empty value makes the adapter draw this row as a disabled header; the adapter calls
     * equals on it, so it must not be null when bound.
     */
    String uuid;
    String no_urut;

    String kelompok_doa_inggris;
    /**
     * May contain HTML markup, since the adapter renders it through Html.fromHtml for the row
     * title.
     */
    String nama_doa_inggris;
    String tulisan_arab;
    String latin_inggris;
    String arti_inggris;
    String cara_membaca_inggris;
    String keutamaan_inggris;
    String sumber;
    String hash;
    String icon;
    String direct;

    /**
     * Arguments are assigned by position, so callers must pass all thirteen values in declaration
     * order; swapping two strings still compiles.
     */
    public Model_Content_EN_Activity(String uuid, String no_urut, String kelompok_doa_inggris,
            String nama_doa_inggris, String tulisan_arab, String latin_inggris, String arti_inggris,
            String cara_membaca_inggris, String keutamaan_inggris, String sumber, String hash,
            String icon, String direct) {
        this.uuid = uuid;
        this.no_urut = no_urut;
        this.kelompok_doa_inggris = kelompok_doa_inggris;
        this.nama_doa_inggris = nama_doa_inggris;
        this.tulisan_arab = tulisan_arab;
        this.latin_inggris = latin_inggris;
        this.arti_inggris = arti_inggris;
        this.cara_membaca_inggris = cara_membaca_inggris;
        this.keutamaan_inggris = keutamaan_inggris;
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

    public String getKelompok_doa_inggris() {
        return kelompok_doa_inggris;
    }

    public void setKelompok_doa_inggris(String kelompok_doa_inggris) {
        this.kelompok_doa_inggris = kelompok_doa_inggris;
    }

    public String getNama_doa_inggris() {
        return nama_doa_inggris;
    }

    public void setNama_doa_inggris(String nama_doa_inggris) {
        this.nama_doa_inggris = nama_doa_inggris;
    }

    public String getTulisan_arab() {
        return tulisan_arab;
    }

    public void setTulisan_arab(String tulisan_arab) {
        this.tulisan_arab = tulisan_arab;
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

    public String getIcon() {
        return icon;
    }

    /**
     * Setters change only this object; a card already on screen shows the new value after the
     * adapter rebinds it.
     */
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
