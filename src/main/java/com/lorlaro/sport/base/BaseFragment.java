/*
 * Base fragment that works both as an embedded page and, through show(), as a dialog. It inflates
 * its layout once and keeps that root view for later view re-creations. It registers with the
 * shared event bus for its whole lifetime. onActivityCreated calls initData, initView and
 * initEvent in that order. The IBaseView progress and toast calls are passed to the host
 * BaseActivity, and they do nothing when the host is not a BaseActivity.
 */
package com.lorlaro.sport.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.event.BusProvider;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类。作为页面时嵌在容器里，用 show() 显示时是一个对话框。
 * 布局只加载一次（rootView 复用），onActivityCreated 依次调用 initData、initView、initEvent。
 */
public abstract class BaseFragment extends DialogFragment implements IBaseFragment, IBaseView {

    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Set only in onAttach and only when the host is a BaseActivity; otherwise it stays null, and
     * every progress and toast call below becomes a no-op.
     */
    public BaseActivity mActivity;
    public View rootView;
    /**
     * True from onPause until the next onResume.
     */
    public boolean isPause = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the subscription spans
        // the fragment's lifetime rather than its view's.
        BusProvider.getBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view survives onDestroyView, so a second onCreateView reuses it; attachToRoot
        // is false because the container attaches it itself.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused root view may still sit in its old parent, and adding a view that already has a
        // parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call so that bound fields point into the returned rootView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses can rely on data being ready before initView, and on views being set up
        // before initEvent attaches listeners.
        initData();
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no bus event reaches the fragment after this
        // point.
        BusProvider.getBusInstance().unregister(this);
        super.onDestroy();
    }

    public FragmentActivity getLifecycleActivity() {
        // Returns getActivity(), which is null while the fragment is detached.
        return getActivity();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 参数放在 intent 的 "bundle" 里
     */
    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            // Extras travel under the single key "bundle", so the target reads
            // getBundleExtra("bundle"); a null bundle starts the activity with no extras.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    // ---------------- IBaseView：交给所在的页面 ----------------

    @Override
    public <T extends BaseEvent> void sendEvent(T t) {
        // Posts to the same bus instance this fragment registered with in onCreate, so the
        // fragment also receives its own event if it subscribes to that type.
        BusProvider.getBusInstance().post(t);
    }

    @Override
    public void showProgress() {
        // The null check stands for all the forwarding methods below: a host that is not a
        // BaseActivity silently drops the call.
        if (getBaseActivity() != null) getBaseActivity().showProgress();
    }

    @Override
    public void showProgress(String content) {
        if (getBaseActivity() != null) getBaseActivity().showProgress(content);
    }

    @Override
    public void showProgress(boolean cancelable) {
        if (getBaseActivity() != null) getBaseActivity().showProgress(cancelable);
    }

    @Override
    public void showProgress(boolean cancelable, String content) {
        if (getBaseActivity() != null) getBaseActivity().showProgress(cancelable, content);
    }

    @Override
    public void hideProgress() {
        if (getBaseActivity() != null) getBaseActivity().hideProgress();
    }

    @Override
    public void hideProgressSuccess(String successText) {
        if (getBaseActivity() != null) getBaseActivity().hideProgressSuccess(successText);
    }

    @Override
    public void hideProgressFailure(String failureText) {
        if (getBaseActivity() != null) getBaseActivity().hideProgressFailure(failureText);
    }

    @Override
    public void close() {
        // A fragment shown as a dialog has a Dialog, so close only dismisses it; an embedded page
        // instead finishes its host activity.
        if (getDialog() != null) {
            dismiss();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void cancelToast() {
        if (getBaseActivity() != null) getBaseActivity().cancelToast();
    }

    @Override
    public void showToast(int msgId) {
        if (getBaseActivity() != null) getBaseActivity().showToast(msgId);
    }

    @Override
    public void showToast(String msg) {
        if (getBaseActivity() != null) getBaseActivity().showToast(msg);
    }

    @Override
    public void showRightToast(String msg) {
        if (getBaseActivity() != null) getBaseActivity().showRightToast(msg);
    }

    @Override
    public void showErrorToast(String msg) {
        if (getBaseActivity() != null) getBaseActivity().showErrorToast(msg);
    }
}
