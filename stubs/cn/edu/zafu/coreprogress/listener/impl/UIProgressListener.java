// Stand-in for CoreProgress (cn.edu.zafu.coreprogress), written from this app's calls.
package cn.edu.zafu.coreprogress.listener.impl;

/**
 * The library's main-thread listener, joined to the app's own copy of CoreProgress, which does
 * the main-thread delivery.
 */
public abstract class UIProgressListener extends com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener {
}
