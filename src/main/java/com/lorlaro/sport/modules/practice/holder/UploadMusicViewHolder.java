/*
 * Binds one Upload item to a list row that shows its question number and its upload or check
 * state. Each state sets the label text, the progress bar and the retry button. Tapping the retry
 * button posts a reupload or a recheck event on the shared bus, chosen by the item's state.
 */
package com.lorlaro.sport.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.RecheckMusicEvent;
import com.lorlaro.sport.event.ReuploadMusicEvent;
import com.lorlaro.sport.modules.practice.beans.Upload;
import com.lorlaro.sport.modules.practice.beans.UploadState;

public class UploadMusicViewHolder extends BaseViewHolder<Upload> {

    /**
     * Label for question number and state, and the retry button, whose text switches between
     * re-upload and re-check.
     */
    TextView tv_index_state,tv_re_upload;
    ProgressBar progress;

    /**
     * The $ lookups resolve the three views inside the inflated row layout once, so later binds
     * reuse them.
     */
    public UploadMusicViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_index_state = $(R.id.tv_index_state);
        tv_re_upload = $(R.id.tv_re_upload);
        progress = $(R.id.progress);

    }

    @Override
    public void setData(final Upload data) {
        super.setData(data);

        // The four checks are independent ifs, and a state matching none of them leaves the views
        // as they were. The index is zero-based, so index 0 shows as question 1.
        if (data.state.value == UploadState.UPLOADING.value) {
            tv_index_state.setText("第" + (data.index + 1) + "题   上传中");
            progress.setVisibility(View.VISIBLE);
            // Multiplying by 1.0f forces float division before the int cast, so 512 of 1024 bytes
            // gives 0.5 × 100 = 50. The cast truncates, so 999 of 1000 gives 99.
            int cur_progress = (int)(((data.currentBytes)/(data.contentLength*1.0f))*100);
            progress.setProgress(cur_progress);
            tv_re_upload.setVisibility(View.GONE);
        }
        if (data.state.value == UploadState.UPLOADFAILED.value) {
            tv_index_state.setText("第" + (data.index + 1) + "题   上传失败");
            tv_re_upload.setVisibility(View.VISIBLE);
            tv_re_upload.setText("重新上传");
            progress.setVisibility(View.GONE);
        }
        if (data.state.value == UploadState.CHECKING.value) {
            tv_index_state.setText("第" + (data.index + 1) + "题   检测中");
            tv_re_upload.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }
        if (data.state.value == UploadState.CHECKFAILED.value) {
            tv_index_state.setText("第" + (data.index + 1) + "题   检测失败");
            tv_re_upload.setVisibility(View.VISIBLE);
            tv_re_upload.setText("重新检测");
            progress.setVisibility(View.GONE);
        }
        // The listener reads data.state when the click happens, not when the row is bound, so a
        // later state change on the same object decides the event; in any other state a click
        // posts nothing.
        tv_re_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.state.value == UploadState.UPLOADFAILED.value) {
                    BusProvider.getBusInstance().post(new ReuploadMusicEvent(data));
                }
                if (data.state.value == UploadState.CHECKFAILED.value) {
                    BusProvider.getBusInstance().post(new RecheckMusicEvent(data));
                }

            }
        });

    }

}
