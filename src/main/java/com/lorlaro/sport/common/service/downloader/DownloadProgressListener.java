package com.lorlaro.sport.common.service.downloader;

/**
 * 下载进度侦听器
 * 
 */
public interface DownloadProgressListener {
	/**
	 * 每下载一节数据则调用一次该方法，用于更新进度
	 * @param downloadSize 本次最新下载的数据量
	 */
	public void onDownloadSize(int downloadSize);
}
