/*
 * Static wrapper around one shared udpSocketApi socket and the Liblksjni native request call.
 * initUDP must run first: it replaces any earlier socket and routes incoming messages to the given
 * Handler through MsgProcess and the native library. It then initializes the socket with the host
 * and port of BaseApplication.host and connects. Login, tone lookup, offline messages and logout
 * go through lksudprequest as comma-separated text, with a comma after each field. Only getState
 * checks for a missing socket; the other socket calls assume initUDP has run.
 */
package com.lorlaro.sport.common.net.udpAPI;

import android.net.Uri;
import android.os.Handler;

import com.example.udpsocket.MsgProcess;
import com.example.udpsocket.udpSocketApi;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.TDevice;
import com.zennerio.frame.jni.Liblksjni;

public class UDPProxy {
    private static final String TAG = "UDPProxy";
    static String udp_ip_debug="203.0.113.10";
    static String udp_ip_release="203.0.113.20";
    public static final int IS_CONNECT = 1;     //已连接
    public static final int IS_LOGIN = 2;  //已登录
    public static final int IS_RESEARCH =3; //需要重连
    public static final int IS_UNCONNECT=0; //未连接
    public static final int IS_TEACHER = 1;
    public static final int IS_STUDENT = 2;
    public static final int IS_PARENT = 4;



    private final static int MSG=1;

    /**
     * Shared by every static method and swapped out on each initSocket call.
     */
    public static udpSocketApi udp;

    public static void initUDP(Handler handler){
        initSocket(handler);
    }

    private static void initSocket(Handler handler){
        // The UDP push server listens on the host and port of the app's server address.
        if (udp != null) udp.close();
        udp = new udpSocketApi();
        // The handler is stored statically on MsgProcess and also given to the native library, so
        // both paths post to the same Handler; a later initUDP redirects both.
        MsgProcess.handler = handler;
        Liblksjni.getInstance().setHandler(handler);
        udp.setCallBack(new MsgProcess());
        // Uri.getPort returns -1 when the host string has no explicit port, and that value reaches
        // init unchanged; the key argument is always empty here.
        Uri server = Uri.parse(BaseApplication.host);
        init(server.getHost(), server.getPort(), "");
        connect();
    }


    public static void init(String ip,int port,String key){
        udp.init(ip,port,key);
    }



    public static boolean connect(){
       return udp.connect();
    }


    /**
     * 登录
     * @param account
     * @param pwd
     * @param md5_key
     * @param rand
     * @return
     */
    public static int login(String account,String pwd,String md5_key,int rand){
        // Builds account,pwd,md5_key,IMEI,rand with a trailing comma; for example ("u", "p", "k",
        // IMEI 123, 7) becomes "u,p,k,123,7,". The native request's int result is returned as is.
        StringBuffer bf=new StringBuffer();
        bf.append(account)
                .append(",")
                .append(pwd)
                .append(",")
                .append(md5_key)
                .append(",")
                .append(TDevice.getIMEI())
                .append(",")
                .append(rand)
                .append(",");

        return Liblksjni.getInstance().lksudprequest(Liblksjni.SS_LOGIN,bf.toString());
    }

    public static void getMusicJson(String realname){
        StringBuffer bf=new StringBuffer();
        bf.append(realname)
                .append(",");

        Liblksjni.getInstance().lksudprequest(Liblksjni.SS_ANDROID_GET_TONES,bf.toString());
    }

    public static void getOfflineMsg(int role){
        StringBuffer bf=new StringBuffer();
        // The role number is sent as decimal text, so 2 becomes "2,".
        bf.append(role)
                .append(",");

        Liblksjni.getInstance().lksudprequest(Liblksjni.SS_GETOFFMSG,bf.toString());
    }

    /**
     * 登出
     */
    public static void logout(){
        Liblksjni.getInstance().lksudprequest(Liblksjni.SS_EXIT,"");
    }

    public static boolean reconnect(){
        return udp.reconnect();
    }

    public static boolean isconnect(){
        return udp.isconnect();
    }

    public static boolean close(){
        // The exit request is issued before the socket is closed.
        UDPProxy.logout();
        return udp.close();
    }

    /**
     * udp is static, so finalizing any UDPProxy instance closes the shared socket.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        udp.close();
    }

    public static boolean setCallBack(Object callback){
        return udp.setCallBack(callback);
    }

    public static int getState(){
        // Returns -1 before initUDP has created a socket; otherwise it returns the socket's own
        // state value.
        if(udp!=null)
            return udp.getState();
        return -1;
    }
}
