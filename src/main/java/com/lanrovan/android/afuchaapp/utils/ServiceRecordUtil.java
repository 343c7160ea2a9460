/*
 * Posts a JSON body holding an empty "record" array to the service-record endpoint under the
 * configured base URL, with the "biz-type: fc" header. The caller's callback fires only when the
 * parsed Service has a non-empty commercial list.
 */
package com.lanrovan.android.afuchaapp.utils;

import com.android.volley.Response;
import com.lanrovan.android.afuchaapp.callback.ServiceRecordCallBack;
import com.lanrovan.android.elvivik.service.bean.Service;
import com.alvovik.network.NetworkConfig;
import com.alvovik.network.json.NetworkJsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRecordUtil {
	public static void fetchServiceRecord(final ServiceRecordCallBack callBack) {
		JSONObject obj = new JSONObject();
		JSONArray record = new JSONArray();
		try {
			obj.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		NetworkJsonRequest<Service> request = new NetworkJsonRequest<>();
		request.setUrl(NetworkConfig.getInstance().getBaseUrl() + "/social/bola/api/v1/service-record")
		.setResponseType(Service.class).setParams(obj)
		.addHeader("biz-type", "fc")
		.setResponseListener(new Response.Listener<Service>() {
			@Override
			public void onResponse(Service service) {
				handleService(service);
			}

			public void handleService(Service service) {
				// No callback fires for a null or empty commercial list. None fires on a request
				// error either, because only a response listener is set.
				if (service.getCommercial() != null && service.getCommercial().size() > 0) {
					callBack.onRecordDone();
				}
			}
		}).send();
	}
}
