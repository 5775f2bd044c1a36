/*
 * Contract for downloading practice audio and keeping a local record of downloaded files.
 * Downloads carry a tag so cancleTag can stop them later, existence checks come in a Handler-based
 * form and a synchronous form, and inserts report back through a Handler.
 */
package com.lorlaro.sport.modules.practice.model;

import android.os.Handler;

import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.sport.modules.practice.vo.request.PracticeDownloadRequest;

public interface IPracticeDownloadModel {
	void downloadMp3(PracticeDownloadRequest practiceDownloadRequest, TransactionListener transactionListener, Object tag);
	void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag);
	/**
	 * The answer is posted to the handler rather than returned; the tag travels along so the
	 * receiver can match replies.
	 */
	void mp3exists(LoadMp3Request loadMp3Request, Handler handler,String tag);
	DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag);

	/**
	 * musicType takes part in the stored key, so later lookups must use the same value.
	 */
	void mp3insert(DownloadBean downloadBean, Handler handler, int musicType);
	void downloadMp3New(String url, TransactionListener transactionListener, Object tag);
}
