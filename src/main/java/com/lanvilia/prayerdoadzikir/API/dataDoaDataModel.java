/*
 * Declares the Retrofit service for the remote API, where each method becomes a POST to a PHP
 * script under the "admin/" path, resolved against whatever base URL the Retrofit instance is
 * built with. getAllDoa sends no body and expects a dataDoaResponseModel. The other five are
 * form-encoded, send their arguments as the named form fields, and parse the reply into the
 * APIModel dataDoaDataModel. Nothing is sent here; the caller must execute or enqueue the returned
 * Call.
 */
package com.lanvilia.prayerdoadzikir.API;

import com.lanvilia.prayerdoadzikir.APIModel.dataDoaResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface dataDoaDataModel {
    /**
     * Annotation values must be compile-time constants, so the prefix has to be a static final
     * field to be joined into each path.
     */
    public static final String lokasi = "admin/";

    @POST(lokasi + "getAllDoa.php")
    Call<dataDoaResponseModel> getAllDoa();

    @FormUrlEncoded
    @POST(lokasi + "petugas_lapangan_retrieve_single.php")
    Call<com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel> ardRetrieveDataSingle(@Field("uuid") String uuid);

    @FormUrlEncoded
    @POST(lokasi + "petugas_lapangan_retrieve_cari.php")
    Call<com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel> ardRetrieveDataCari(@Field("cari") String cari);

    //POST
    @FormUrlEncoded
    @POST(lokasi + "petugas_lapangan_create.php")
    Call<com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel> ardCreateData(@Field("uuid") String uuid, @Field("id") String id, @Field("nama_kelompok") String nama_kelompok, @Field("nama_koperasi") String nama_koperasi, @Field("nama") String nama, @Field("jenis_kelamin") String jenis_kelamin, @Field("alamat") String alamat, @Field("telpon") String telpon, @Field("ktp") String ktp, @Field("jenis_user") String jenis_user);

    @FormUrlEncoded
    @POST(lokasi + "petugas_lapangan_update.php")
    Call<com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel> ardUpdateData(@Field("uuid") String uuid, @Field("id") String id, @Field("nama_kelompok") String nama_kelompok, @Field("nama_koperasi") String nama_koperasi, @Field("nama") String nama, @Field("jenis_kelamin") String jenis_kelamin, @Field("alamat") String alamat, @Field("telpon") String telpon, @Field("ktp") String ktp, @Field("jenis_user") String jenis_user);

    @FormUrlEncoded
    @POST(lokasi + "petugas_lapangan_delete.php")
    Call<com.lanvilia.prayerdoadzikir.APIModel.dataDoaDataModel> ardHapusData(@Field("uuid") String uuid);

}
