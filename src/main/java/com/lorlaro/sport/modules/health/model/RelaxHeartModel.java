/*
 * Request layer for the relaxation music screens: shuffled and recommended songs, play counting,
 * the mental index, song and favourite lists, collecting a song, Wen result songs and their state,
 * and song comments. Every method goes through get, including those that collect a song, set a
 * state or send a comment; none uses post. Only healthMentalIndex and getfavoriteCatesList take no
 * request object.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetMuiscListRequest;
import com.lorlaro.sport.modules.health.request.GetMusicCommentRequest;
import com.lorlaro.sport.modules.health.request.GetMusicWenRequest;
import com.lorlaro.sport.modules.health.request.GetRandomMusicRequest;
import com.lorlaro.sport.modules.health.request.MusicNumPlusRequest;
import com.lorlaro.sport.modules.health.request.RandomMusicInHomeRequest;
import com.lorlaro.sport.modules.health.request.SendMusicCommentRequest;
import com.lorlaro.sport.modules.health.request.SetMusicWenRequest;

public class RelaxHeartModel extends BaseModel {

    public void  shuffleSongs(GetRandomMusicRequest request, TransactionListener listener){
        this.get(URLs.shuffleSongs,request, listener);
    }

    public void  playNumPlus(MusicNumPlusRequest request, TransactionListener listener){
        this.get(URLs.playNumPlus,request, listener);
    }

    public void  healthMentalIndex(TransactionListener listener){
        this.get(URLs.healthMentalIndex,listener);
    }

    /**
     * getMentalSongs and getfavoriteSongsList both take GetMuiscListRequest, so one request object
     * can serve either list; only the endpoint differs.
     */
    public void  getMentalSongs(GetMuiscListRequest request, TransactionListener listener){
        this.get(URLs.getMentalSongs,request, listener);
    }

    public void  collectSong(CollectMusicRequest request, TransactionListener listener){
        this.get(URLs.collectSong,request, listener);
    }

    public void  getfavoriteCatesList(TransactionListener listener){
        this.get(URLs.getfavoriteCatesList,listener);
    }

    public void  getfavoriteSongsList(GetMuiscListRequest request, TransactionListener listener){
        this.get(URLs.getfavoriteSongsList,request, listener);
    }


    public void getStudentWenResultSongs(GetMusicWenRequest request, TransactionListener listener) {
        this.get(URLs.getStudentWenResultSongs, request, listener);
    }

    /**
     * Setting the Wen result state sends SetMusicWenRequest through get, the same helper the read
     * calls use.
     */
    public void setStudentWenResultSongsState(SetMusicWenRequest request, TransactionListener listener) {
        this.get(URLs.setStudentWenResultSongsState, request, listener);
    }

    public void getMentalSongComment(GetMusicCommentRequest request, TransactionListener listener) {
        this.get(URLs.getMentalSongComment, request, listener);
    }
    /**
     * Sending a comment also goes through get with SendMusicCommentRequest, while
     * getMentalSongComment reads comments with GetMusicCommentRequest.
     */
    public void studentMentalSongComment(SendMusicCommentRequest request, TransactionListener listener) {
        this.get(URLs.studentMentalSongComment, request, listener);
    }
    /**
     * Takes RandomMusicInHomeRequest, a different type from the GetRandomMusicRequest that
     * shuffleSongs uses, and targets recommendMentalSong.
     */
    public void recommendMentalSong(RandomMusicInHomeRequest request, TransactionListener listener) {
        this.get(URLs.recommendMentalSong, request, listener);
    }
}
