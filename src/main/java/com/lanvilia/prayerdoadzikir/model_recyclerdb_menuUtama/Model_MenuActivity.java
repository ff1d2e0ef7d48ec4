/*
 * Holds one main-menu entry: the group name shown on the card, an icon file name under the assets
 * databases folder, and the direct value that the adapter hands to MenuActivity when the card is
 * tapped.
 */
package com.lanvilia.prayerdoadzikir.model_recyclerdb_menuUtama;

public class Model_MenuActivity {
    String kelompok_doa, icon, direct;

    public Model_MenuActivity(String kelompok_doa, String icon, String direct) {
        this.kelompok_doa = kelompok_doa;
        this.icon = icon;
        this.direct = direct;
    }

    public String getKelompok_doa() {
        return kelompok_doa;
    }

    public void setKelompok_doa(String kelompok_doa) {
        this.kelompok_doa = kelompok_doa;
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
