/*
 * Sends a JSON request body to a report endpoint and delivers the parsed response on the main
 * thread. Each public method picks a base URL from default shared preferences by key and appends a
 * path ending in the time type. post serialises the request with Gson, runs the exchange on a new
 * thread, and then either calls the listener or shows a toast with the exception text.
 */
package com.baseapp.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baseapp.models.dashboard.DashboardGraphReport;
import com.baseapp.models.dashboard.dynamic.DynamicReportResponse;
import com.baseapp.models.dashboard.dynamic.RequestDashboardInternalGraph;
import com.baseapp.models.requests.BaseRequest;
import com.baseapp.utils.Globals;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class RequestManager {

    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public void getDashboardData(BaseRequest request, String timeType, Listener<DynamicReportResponse> listener) {
        post("base_url", "/dashboard/" + timeType, request, DynamicReportResponse.class, listener);
    }

    public void getDynamicDashboardData(BaseRequest request, String timeType, Listener<DynamicReportResponse> listener) {
        post("new_reports_url", "/dynamic_dashboard/" + timeType, request, DynamicReportResponse.class, listener);
    }

    public void getDynamicDashboardGraphReport(RequestDashboardInternalGraph request, String timeType, Listener<DashboardGraphReport> listener) {
        post("new_reports_url", "/dynamic_graph/" + timeType, request, DashboardGraphReport.class, listener);
    }

    public void getDynamicStaffDashboardGraphReport(RequestDashboardInternalGraph request, String timeType, Listener<DashboardGraphReport> listener) {
        post("new_reports_url", "/staff_graph/" + timeType, request, DashboardGraphReport.class, listener);
    }

    private <T> void post(String urlKey, String path, Object request, Class<T> type, Listener<T> listener) {
        // An unset key gives an empty base, so the URL is only the path; new URL then throws, and
        // the failure ends up as a toast.
        String url = Globals.loadPreferences(context, urlKey) + path;
        String body = new Gson().toJson(request);
        // The handler is bound to the main looper, so listener calls and toasts run on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                // setDoOutput makes the connection send a body, which for HTTP turns the request
                // into a POST.
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes());
                // An empty response body parses to null, and the listener receives that null.
                T response = new Gson().fromJson(new InputStreamReader(connection.getInputStream()), type);
                handler.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                handler.post(() -> Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    public interface Listener<T> {
        void onResponse(T response);
    }
}
