package com.lanvilia.prayerdoadzikir.APIModel;

import java.util.List;

/**
 * The response of getAllDoa: the list of prayer records.
 */
public class dataDoaResponseModel {
    private List<dataDoaDataModel> data;

    public List<dataDoaDataModel> getData() {
        return data;
    }
}
