/*
 * Loads a customer profile from the API, reads a QR code address and a telephone number from the
 * profile's JSON, saves the QR image after a permission prompt, and dials the number on click.
 * getQrcodeUrl and getTelephone parse profileValue with Gson on every call. Until a profile is
 * loaded they fall back to a bundled asset and an empty string. saveQrcode chains a confirmation
 * dialog, a permission request, a Glide download on an I/O thread and ImageSaver on the main
 * thread.
 */
package com.zaldelix.camera.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaldelix.base.ui.dialogs.MessageDialog;
import com.zaldelix.base.utils.ImageSaver;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.camera.R;
import com.zaldelix.camera.api.ApiClient;
import com.zaldelix.camera.model.CustomerModel;
import com.zaldelix.camera.model.QueryConfig;
import com.lhl.databinding.BindData;
import com.lhl.result.Result;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerServiceViewModel extends AndroidViewModel implements BindData.OnClickListener {
    private MutableLiveData<CustomerModel> customer = new MutableLiveData<>();

    public CustomerServiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the parsed code field. When there is no customer or no profileValue it returns an
     * asset URL, which Glide loads like any other address.
     */
    public String getQrcodeUrl() {
        if (getCustomer().getValue() != null && getCustomer().getValue().profileValue != null) {
            String profileValue = getCustomer().getValue().profileValue;
            CustomerModel.ProfileValueBean profileValueBean = new Gson().fromJson(profileValue, CustomerModel.ProfileValueBean.class);
            return profileValueBean.code;
        }
        return "file:///android_asset/customer_qrcode.png";
    }

    public LiveData<CustomerModel> getCustomer() {
        return customer;
    }

    public String getTelephone() {
        if (getCustomer().getValue() != null && getCustomer().getValue().profileValue != null) {
            String profileValue = getCustomer().getValue().profileValue;
            CustomerModel.ProfileValueBean profileValueBean = new Gson().fromJson(profileValue, CustomerModel.ProfileValueBean.class);
            return profileValueBean.telephone;
        }
        return "";
    }

    /**
     * Sends the fixed appCode "001" and profileKey "weixin_code". On Android, Retrofit delivers
     * these callbacks on the main thread, as setValue requires. A non-2xx response has a null
     * body, so it publishes null just as a network failure does.
     */
    public void loadCustomer(Context context) {
        QueryConfig queryConfig = new QueryConfig();
        queryConfig.appCode = "001";
        queryConfig.profileKey = "weixin_code";

        Call<CustomerModel> call = new ApiClient.ApiClientBuilder().setContext(context).queryCustomer(queryConfig);
        call.enqueue(new Callback<CustomerModel>() {
            @Override
            public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
                customer.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CustomerModel> call, Throwable t) {
                customer.setValue(null);
            }
        });
    }

    /**
     * The view's context must be an Activity, because it is cast directly. The method shows the
     * dialog and returns true at once. The save happens later, only after the user confirms and
     * the permission result arrives.
     */
    public boolean saveQrcode(View view) {
        Activity activity = (Activity) view.getContext();
        Result result = new Result.Build(activity).build();
        new MessageDialog(activity).setMessage(activity.getString(R.string.requestStoragePermissionForToSaveImage)).setActionListener(new MessageDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // Uses request code 0. The callback receives the array of denied permissions.
                result.requestPermissions(0, (denied) -> onPermissionResult(view, activity, denied), Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancel() {
            }

            // get() blocks until Glide has finished the download, which is why this runs on the io
            // scheduler. The integer is ignored.
            private File loadQrcode(View view, Integer integer) throws Throwable {
                return Glide.with(view.getContext()).downloadOnly()
                        .load(getQrcodeUrl())
                        .submit()
                        .get();
            }

            private void onPermissionResult(View view, Activity activity, String[] denied) {
                // The download runs when denied is null or empty. A non-empty array takes the
                // other branch.
                if (denied == null || denied.length <= 0) {
                    // subscribeOn moves the download onto an I/O thread. observeOn brings the File
                    // back to the main thread for ImageSaver, and any download exception reaches
                    // onError.
                    Observable.just(1)
                            .map(integer -> loadQrcode(view, integer))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<File>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull File file) {
                                    ImageSaver.getInstance().saveImage(file, view.getContext());
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Toast.makeText(view.getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // The toast appears only when the system reports that no rationale should be
                    // shown for the storage permission.
                    if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        ToastUtils.show(activity, activity.getResources().getString(R.string.storagePermissionNotApproved));
                    }
                }
            }
        }).show();
        return true;
    }

    /**
     * The id is ignored, so every click dials getTelephone(). With no profile loaded that gives a
     * bare "tel:". FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
     * application context, not from an Activity.
     */
    @Override
    public void onClick(int id) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + getTelephone()));
        getApplication().startActivity(intent);
    }
}
