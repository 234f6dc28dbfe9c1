/*
 * Sends a request string to a server URL chosen by a numeric id and returns the reply, decoded if
 * asked. doGetData stores the request and the chosen URL in fields, then runs the current Runnable
 * on the calling thread. That Runnable writes result_comment, which doGetData then converts into
 * show_comment1. Because every step passes its data through shared fields, calls on one instance
 * must not overlap. An "error" reply switches to the backup URL set and retries once.
 */
package oms.mmc.gmbaoku.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetData {
	private Context context ;
	private String RequestEncode_str = "";
	private boolean isBackup = false;
	private String HTTP_URL = "";
	//*********cmwap********
	private String  postUrl = null;
	private boolean isCmwap = false;
	//*********cmwap********
	private String result_comment = null ;
	private byte[] decode_str ;
	private String show_comment1 ;
	private HttpGetConnection hConnection ;
	private URLManage_2 urlManage_2 ;
	private URLManage urlManage ;
	
	private Runnable runHttp;
	
	/**
	 * 玩具请求方式1
	 * @param ch
	 */
	public GetData(Context ch){
		this.context = ch;
		urlManage = new URLManage(ch);
		runHttp = getRunHttp1();
	}
	
	/**
	 * 玩具调用方法 
	 * @param pr
	 * @return
	 */
	public String doGetData_Tarot(int[] pr){
		
		GetMobileInfo m = new GetMobileInfo(context);
		String localPhoneType = m.GetMODEL();
		String IMEI = m.GetIMEI();
		
		// Needs pr.length >= 6. For pr {1,2,3,4,5,6} this gives
		// "#1#39#<model>#1,2,3,4,5,6#<IMEI>##". It is sent to URL id 43 with decoding on.
		RequestEncode_str = "#1#" + 39 +"#" + localPhoneType + "#" + pr[0]
				+ "," + pr[1] + "," + pr[2] + "," + pr[3] + "," + pr[4] + ","
				+ pr[5] + "#" + IMEI + "##";
		return doGetData(RequestEncode_str, 43, 1);
	}
	
	/**
	 * Only 2 selects the POST transport; any other value selects the GET transport.
	 */
	public void setHttpType(int ty){
		if(ty == 2){
			runHttp = getRunHttp2();
		}else{
			runHttp = getRunHttp1();
		}
	}
	
	/**
	 * 请求方式 2
	 * @return
	 */
	private Runnable getRunHttp2(){
		return new Runnable() { 
	        
            public void run() { 
            	// Posts RequestEncode_str unencoded as the body. A non-200 status or any exception
            	// stores the "error" marker.
            	HttpPost request = new HttpPost(HTTP_URL);  
            	try{
            		StringEntity se = new StringEntity(RequestEncode_str);  
            		request.setEntity(se);  
            		HttpResponse httpResponse = new DefaultHttpClient().execute(request);  
            		result_comment = httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK
            				? EntityUtils.toString(httpResponse.getEntity()) : "error";
            	}catch(Exception e){
            		e.printStackTrace();
            		result_comment = "error";
            	}
            }
        };
	}
	
	/**
	 * 请求方式 1
	 * @return
	 */
	private Runnable getRunHttp1(){
		return new Runnable() { 
	        
            public void run() { 
            	// Appends the encoded request directly to the URL, so HTTP_URL must end where the
            	// query data starts.
            	postUrl = HTTP_URL
        				+ UtilsTools.encode(RequestEncode_str.getBytes());
            	
        		hConnection = new HttpGetConnection();
        		
        		// Refreshes isCmwap from the cached preference before choosing between the proxy
        		// connection and the direct one.
        		getcmwap();
        		if (isCmwap) {
        			result_comment = hConnection.conByCmwap(postUrl);
        		} else {
        			result_comment = hConnection.getContentFromURL(postUrl);
        		}
            }
        };
	}

	/**
	 * 数据请求
	 * 1.请求url编号
	 * 2.编码 1是请求编码 2不编码
	 * @param pr				 			请求码 如：#1#3#008#
	 * @param urlid							链接编号
	 * @return				返回的数据
	 */
	public String doGetData(String pr,int urlid,int jm) {
		RequestEncode_str = pr;
		// Cleared so that a failed decode or request returns null rather than an earlier reply.
		show_comment1 = null;
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(urlid);
		} else {
			HTTP_URL = urlManage.getURL(urlid);
		}
		// run() is called directly, with no new thread, so this blocks until the request finishes.
		runHttp.run();
		// jm 1 decodes the reply and skips empty or "error" results. Any other value returns the
		// raw reply, including "error".
		if(jm == 1){
			if (result_comment != null && !"".equals(result_comment)
					&&result_comment != "error") {
				try {
					decode_str = UtilsTools.decode(result_comment);
					show_comment1 = new String(decode_str, 0, decode_str.length);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			show_comment1 = result_comment;
		}

		if (result_comment == "error") {
			// The first failure sets isBackup and retries through URLManage_2. If the retry also
			// fails, the flag flips back without another call. The outer call returns the field
			// set by the inner call.
			isBackup = !isBackup;
			if (isBackup) {
				urlManage_2 = new URLManage_2(context);
				doGetData(pr,urlid,jm);
			}
		}
		return show_comment1;
	}
	
	private void getcmwap(){
		SharedPreferences preferences = context
				.getSharedPreferences("UserInfo2",
						Context.MODE_PRIVATE);
		
				// Preference value 0 means not yet checked, 1 means cmwap and any other value
				// means not cmwap.
				int biaoshi = preferences.getInt("isCmwap", 0);
				
				if(biaoshi == 0){
						// 尚未检测网络类型，检测后重新读取
						checkNet();
						// The re-read ends here, because checkNet writes 1 or 2 on every path.
						getcmwap();
				}else if(biaoshi == 1){
					isCmwap = true;
				}else{
					isCmwap = false;
				}
	}
	
	/**
	 * 获取网络类型
	 * @return
	 */
	public boolean checkNet() {
	    ConnectivityManager connectivityManager = (ConnectivityManager) context
		    .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
	    SharedPreferences preferences = context
		    .getSharedPreferences("UserInfo2",
			    Context.MODE_PRIVATE);
	    SharedPreferences.Editor mSharedEditor = preferences.edit();
	   // With no active or available network, 2 is stored and false is returned. Every other case
	   // returns true, even when it is not cmwap.
	   if (networkinfo == null || !networkinfo.isAvailable()) {
		mSharedEditor.putInt("isCmwap", 2);
		mSharedEditor.commit();
			return false;
	    } else {
			// 只能得到网络类型WIFI或者GPRS
	    	if (networkinfo.getTypeName().equals("MOBILE")) {
	    		String extraInfo = networkinfo.getExtraInfo();
	    		// Only a mobile network whose extra info is exactly "cmwap" stores 1.
	    		if ("cmwap".equals(extraInfo)) {
	    			mSharedEditor.putInt("isCmwap", 1);
	    			mSharedEditor.commit();
	    			Log.v("networkinfo", "isCmwap");
	    			return true;
	    		}else{
	    			mSharedEditor.putInt("isCmwap", 2);
		    		mSharedEditor.commit();
	    		}
	    	}else{
	    		mSharedEditor.putInt("isCmwap", 2);
	    		mSharedEditor.commit();
	    	}
	    	return true;
	    }
	}

}
