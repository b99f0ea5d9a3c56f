/*
 * Lists the items of the category given by the "id" argument, taken from the TabsViewModel data.
 * Tapping an item that has a link opens that link with an ACTION_VIEW intent, but only once the
 * CAMERA permission is granted. If the permission is missing, a message dialog explains why,
 * requests the permission on confirm and opens the remembered item's link when it is granted.
 */
package com.zaldelix.effect.ui.fragments;

import DataModels.ItemModels;

import Adapters.ItemAdapter;

import ViewModels.TabsViewModel;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.base.BaseResources;
import com.zaldelix.base.ui.dialogs.MessageDialog;
import com.zaldelix.base.utils.ToastUtils;
import com.zaldelix.effect.AppResources;
import com.zaldelix.effect.BR;
import com.lhl.databinding.ui.BaseFragment;
import com.lhl.databinding.ui.RecyclerViewAdapter;
import com.lhl.result.Result;

import java.util.List;

public class EffectItemFragment extends BaseFragment {
    //Fields
    public ItemAdapter adapter;
    //Variables
    private int categoryId;
    private TabsViewModel viewModel;
    private MessageDialog permissionDialog;
    private int permissionPosition;
    Result permissionResult;
    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.fragment,this);
    }

    @Override
    protected void initAppViewModel(@NonNull ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel=viewModelProvider.get(TabsViewModel.class);
        viewModel.getData().observe(this,tabs->updateItems(tabs));
    }

    /**
     * categoryId indexes the tab list; a list too short for it is ignored.
     */
    private void updateItems(List<ItemModels.TabData> tabs) {
        if(tabs!=null&&tabs.size()>categoryId){
            adapter.addItem(tabs.get(categoryId).items);
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        permissionResult=new Result.Build(this).build();
        adapter=new ItemAdapter(getContext());
        adapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, long id) {
                // Items without a link do nothing when tapped.
                if(TextUtils.isEmpty(adapter.getItem(position).link)) return;
                // check returns the permissions still denied; null or empty means CAMERA is
                // granted and the link opens at once.
                String[] denied=permissionResult.check(Manifest.permission.CAMERA);
                if(denied!=null&&denied.length>0) {

                    // The dialog and its listener are built only once, so the listener reads
                    // permissionPosition when the answer arrives, and the position must be stored
                    // before each show.
                    if(permissionDialog==null) {
                        permissionDialog=new MessageDialog(getContext()).setMessage(getString(BaseResources.StringIds.cameraPermissionTip)).setActionListener(new MessageDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                permissionResult.requestPermissions(0, result -> onPermissionResult(permissionPosition, result),denied);
                            }

                            @Override
                            public void onCancel() {

                            }

                            // An empty or null result means the permission was granted. Otherwise
                            // the toast appears only when the system reports no rationale to show,
                            // as after a permanent denial.
                            private void onPermissionResult(int position, String[] result) {
                                if(result==null||result.length<1) {
                                    //have
                                    Intent intent=new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(adapter.getItem(position).link));
                                    startActivity(intent);
                                } else {
                                    //still request
                                    if(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                                        ToastUtils.show(getContext(),getResources().getString(BaseResources.StringIds.permissionDeniedTip));
                                }
                            }
                        });
                    }

                    permissionPosition=position;
                    permissionDialog.show();
                } else {
                    //have
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adapter.getItem(position).link));
                    startActivity(intent);
                }
            }
        });

        // categoryId stays 0 when there are no arguments, and Bundle.getInt also gives 0 when "id"
        // is absent.
        Bundle args=getArguments();
        if(args!=null)
            categoryId=args.getInt("id");
    }

    @Override
    public int layout() {
        return AppResources.LayoutIds.fragmentEffectItem;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
