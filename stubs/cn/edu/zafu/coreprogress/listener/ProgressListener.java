// Stand-in for CoreProgress (cn.edu.zafu.coreprogress), written from this app's calls.
package cn.edu.zafu.coreprogress.listener;

/**
 * The library's listener type, joined to the app's own copy of CoreProgress so that a listener
 * made under this name goes to the app's upload and download code.
 */
public interface ProgressListener extends com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener {
}
