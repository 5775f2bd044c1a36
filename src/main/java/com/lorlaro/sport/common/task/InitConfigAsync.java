/*
 * Loads the app configuration from an XML asset on a background thread and hands it back on the UI
 * thread. doInBackground opens the asset named by the first execute argument and walks it with a
 * namespace-aware pull parser, filling a Config from the IndexPage, checkUpdata and ErrorNetPage
 * elements. On a read or parse failure it stores a message in errorMsg and returns null.
 * onPostExecute then calls the listener's initSuccess or initFailed. The listener must be set
 * before the task finishes, or the result is dropped.
 */
package com.lorlaro.sport.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lorlaro.sport.common.Config;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.interfaces.InitListen;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InitConfigAsync extends AsyncTask<String,Integer,Config> {
    /**
     * May stay null, and then onPostExecute notifies nobody.
     */
    private InitListen callback = null;
    private Context context = null;
    /**
     * Set only on the background thread when loading fails, and read afterwards in onPostExecute.
     */
    private String errorMsg = null;

    public InitConfigAsync(Context context){
        this.context = context;
    }
    public void setInitListener(InitListen callback){
        this.callback = callback;
    }

    @Override
    protected Config doInBackground(String... strings) {
        InputStream instream = null;
        try {
            // At least one execute argument is required. With none, the array access throws an
            // exception that neither catch handles.
            instream = context.getResources().getAssets().open(strings[0]);
            try {
                // The inner catch takes every parsing failure, including IOException raised by
                // next() or nextText(). Only a failure to open the asset reaches the outer
                // IOException handler.
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                //namespace support
                factory.setNamespaceAware(true);
                XmlPullParser xmlPullParser = factory.newPullParser();
                xmlPullParser.setInput(instream, "UTF-8");
                int eventType = xmlPullParser.getEventType();
                Config config = new Config();


                // Only start tags are examined, and unknown tags are skipped. If a tag repeats,
                // the later one wins. A missing tag leaves that Config field at its default.
                // nextText leaves the parser on the element's end tag, so the following next()
                // moves past it.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String tagName = xmlPullParser.getName();
                        if("IndexPage".equals(tagName)){
                            String indexPage = xmlPullParser.nextText();
                            Log.d("webkit", "IndexPageURL::" + indexPage);
                            config.IndexPageURL = indexPage;
                        }else if("checkUpdata".equals(tagName)){
                            String upgradeUrl = xmlPullParser.nextText();
                            Log.d("webkit", "CheckUpdataURL::" + upgradeUrl);
                            config.CheckUpdataURL = URLs.check_update_url;
                        }else if("ErrorNetPage".equals(tagName)){
                            String nextText = xmlPullParser.nextText();
                            Log.d("webkit", "NetErrorPage::" + nextText);
                            config.NetErrorPage = nextText;
                        }
                    }
                    eventType = xmlPullParser.next();
                }
                // The finally block still closes the stream after this return.
                return config;
            } catch (Exception e) {
                e.printStackTrace();
                // The message is passed to initFailed on the UI thread in onPostExecute. The task then
                // returns null, so initSuccess is not called.
                errorMsg = "配置文件解析错误";
            }
        } catch (IOException e) {
            e.printStackTrace();
            errorMsg = "配置文件地址不存在";
        } finally {
            // Runs on success and on both failure paths. An error while closing is only printed
            // and does not change the result.
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Config config) {
        // A null config means loading failed, so initFailed is called with the recorded message.
        if(callback != null && config !=null){
            callback.initSuccess(config);
        } else if (callback != null && errorMsg != null) {
            callback.initFailed(errorMsg);
        }
        super.onPostExecute(config);
    }
}
