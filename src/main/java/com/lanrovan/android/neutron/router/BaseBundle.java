/*
 * Wraps a route URL together with its target node id, activity and callbacks, and records whether
 * the URL could be parsed. The constructor accepts only URLs with the "nt" scheme, checks the
 * query string through NativeQS, and falls back to the tree root's id when no node id is given.
 * setCallBack wraps the callback in ProxyNeutronCallBack, so getCallBack returns the proxy.
 */
package com.lanrovan.android.neutron.router;

import android.app.Activity;
import android.net.Uri;

import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.neutron.tree.NeutronTree;
import com.lanrovan.android.neutron.utils.StringUtils;
import com.lanrovan.lib.common.assist.Log;

public class BaseBundle implements IBundle {


	public static final String NEUTRON_SCHEME = "nt";
	public static final int DEFAULT_REQUEST_CODE = 0;
	private static final String TAG = "BaseBundle";
	private Activity mContext;
	private String nodeID;
	private INeutronCallBack mCallBack;
	private INeutronViewCallback mViewCallback;
	private Uri mRouteUrl = Uri.EMPTY;
	private ParseStatus mParseStatus = ParseStatus.PARSE_OK;


	public BaseBundle(String url, String nodeID) {

		// An empty URL leaves mRouteUrl as Uri.EMPTY and nodeID null, with status URL_ERROR.
		if (StringUtils.isEmpty(url)) {
			Log.e(TAG, "传入空URL");
			mParseStatus = ParseStatus.URL_ERROR;
			return;
		}
		this.mRouteUrl = Uri.parse(url);

		if (NEUTRON_SCHEME.equals(mRouteUrl.getScheme())) {

			// validate the query string
			try {
				// A thrown exception marks URL_PARAMETER_ERROR but does not return, so nodeID is still
				// assigned below.
				NativeQS.parse(getQS());
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "url:" + url + "参数错误");
				mParseStatus = ParseStatus.URL_PARAMETER_ERROR;
			}

		} else {
			Log.e(TAG, "传入非统跳URL:" + url);
			mParseStatus = ParseStatus.URL_ERROR;
			return;
		}

		// A null id falls back to the root node of the NeutronTree singleton.
		if (nodeID == null) {
			this.nodeID = NeutronTree.getInstance().getRoot().id;
		} else {
			this.nodeID = nodeID;
		}

	}


	@Override
	public void setActivity(Activity activity) {
		this.mContext = activity;
	}

	@Override
	public void setNodeID(String nodeID) {
		this.nodeID = nodeID;
	}

	@Override
	public String getNodeID() {
		return nodeID;
	}


	@Override
	public void setCallBack(INeutronCallBack callBack) {

		// Keeps an existing proxy so it is not wrapped twice; a null callback is still wrapped, so
		// getCallBack then returns a proxy that ignores calls.
		if (callBack instanceof ProxyNeutronCallBack) {
			mCallBack = callBack;
		} else {
			mCallBack = new ProxyNeutronCallBack(callBack);
		}

	}

	//设置或替换CallBack

	@Override
	public void setViewCallBack(INeutronViewCallback callback) {
		this.mViewCallback = callback;
	}

	@Override
	public ParseStatus getParseStatus() {
		return this.mParseStatus;
	}

	@Override
	public Activity getActivity() {
		return mContext;
	}

	@Override
	public INeutronCallBack getCallBack() {
		return this.mCallBack;
	}

	@Override
	public INeutronViewCallback getViewCallback() {
		return this.mViewCallback;
	}

	@Override
	public Uri getURL() {
		return mRouteUrl;
	}

	@Override
	public String getSource() {
		return mRouteUrl.getScheme() + "://" + mRouteUrl.getHost() + mRouteUrl.getPath();
	}

	@Override
	public String getQS() {
		// The query is still percent-encoded, and it is null when the URL has none.
		return mRouteUrl.getEncodedQuery();
	}


}
