/*
 * Downloads practice audio through BaseModel's tagged download helpers and keeps a SnappyDB-backed
 * record of downloaded files. Records are keyed by the MD5 of url, type and musicType joined
 * together, so inserts and lookups must pass the same three values for keys to match. The
 * Handler-based lookup replies with what 1, carrying a bean and a "tag" bundle entry. Insert
 * replies with what 2, carrying a Boolean success flag. mp3existsSync returns the stored bean or
 * null. Every lookup and insert replaces the DB wrapper field with a new instance.
 */
package com.lorlaro.sport.modules.practice.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.db.PracticeDownloadDBImpl;
import com.lorlaro.sport.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.sport.modules.practice.vo.request.PracticeDownloadRequest;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.utils.MyLogUtil;
import com.snappydb.SnappydbException;

public class PracticeDownloadModelImpl extends BaseModel implements IPracticeDownloadModel {

	/**
	 * Holds only the most recently opened store, because each lookup or insert overwrites it.
	 */
	private PracticeDownloadDBImpl practiceDownloadDB;

	@Override
	public void downloadMp3(PracticeDownloadRequest practiceDownloadRequest,
			TransactionListener transactionListener, Object tag) {
		// This variant names the saved file from the request, unlike downloadMp3New.
		downloadWithTag(practiceDownloadRequest.downloadUrl, practiceDownloadRequest.fileName, transactionListener, tag);
	}

	@Override
	public void mp3exists(LoadMp3Request loadMp3Request,
			final Handler handler, final String tag) {
		DownloadBean downloadBean = new DownloadBean();
		// The three values are joined as strings with no separator before hashing, and this must
		// match the formula in mp3insert.
		downloadBean.key = MD5.getMD5Code(loadMp3Request.url+loadMp3Request.type+loadMp3Request.musicType);
		downloadBean.url = loadMp3Request.url;
		// -1 means the side is not given, and the bean's default is kept.
		if (loadMp3Request.leftOrRight != -1) {
			downloadBean.leftOrRight = loadMp3Request.leftOrRight;
		}
		try {
			practiceDownloadDB = new PracticeDownloadDBImpl(loadMp3Request.context);
			DownloadBean queryBean = practiceDownloadDB.query(downloadBean);
			if (queryBean != null) {
				MyLogUtil.d("PracticeDownloadModelImpl", "存在文件" + queryBean.fileName);
				// A found record replaces this bean wholesale, so a leftOrRight set above reaches
				// the handler only when nothing is stored.
				downloadBean = queryBean;
			} else {
				MyLogUtil.d("PracticeDownloadModelImpl", "不存在文件" + downloadBean.url);
			}
		} catch (SnappydbException e) {
			e.printStackTrace();
		} finally {
			// Runs in finally, so the handler always gets a reply; when nothing is stored or the
			// query throws, it is the bare bean with only key and url set.
			Message msg = handler.obtainMessage();
			msg.obj = downloadBean;
			Bundle bundle=new Bundle();
			bundle.putString("tag", tag);
			msg.setData(bundle);
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	@Override
	public DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag) {
		DownloadBean downloadBean = new DownloadBean();
		downloadBean.key = MD5.getMD5Code(loadMp3Request.url+loadMp3Request.type+loadMp3Request.musicType);
		downloadBean.url = loadMp3Request.url;
		// Stays null both when no record exists and when the query throws, so callers see the same
		// result for either.
		DownloadBean queryBean = null;
		try {
			practiceDownloadDB = new PracticeDownloadDBImpl(loadMp3Request.context);
			queryBean = practiceDownloadDB.query(downloadBean);
		} catch (SnappydbException e) {
			e.printStackTrace();
		}
		return queryBean;
	}
	

	@Override
	public void mp3insert(final DownloadBean downloadBean, final Handler handler, int musicType) {
		MyLogUtil.d("存储文件:"+downloadBean.fileName);
		boolean isSuccess = false;
		try {
			// Opens the store with the current activity as its context, while the lookups use the
			// context carried by the request.
			practiceDownloadDB = new PracticeDownloadDBImpl(AppManager.getAppManager().currentActivity());
			// Overwrites any key the bean had, rebuilding it from the bean's url and type plus the
			// musicType argument, so later lookups find it.
			downloadBean.key = MD5.getMD5Code(downloadBean.url+downloadBean.type+musicType);
			practiceDownloadDB.insert(downloadBean);
			// Set only after insert returns, so a thrown exception leaves the reply false.
			isSuccess = true;
		} catch (SnappydbException e) {
			e.printStackTrace();
		} finally {
			Message msg = handler.obtainMessage();
			// Autoboxed to Boolean; receivers of what 2 read the flag from obj.
			msg.obj = isSuccess;
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void downloadMp3New(String url, TransactionListener transactionListener, Object tag) {
		// No file name is passed, unlike downloadMp3.
		downloadWithTag(url, transactionListener, tag);
	}

	@Override
	public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
		// Cancels requests started with the same tag object given to downloadMp3 or
		// downloadMp3New.
		cancleSpecifiedRequestTag(onTagCalcelListener, tag);
	}
}
