package com.zaldelix.crop;

import android.content.Intent;
import android.net.Uri;

import com.cszy.crop.BR;
import com.cszy.crop.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.result.Result;
import com.lhl.result.ResultImpl;

public class PickActivity extends BaseActivity implements BindData.OnClickListener {
    Result resultHelper;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.click, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        ResultImpl impl = new ResultImpl(this);
        resultHelper = impl;
        // Denied permissions go to onPermissionsResult, which ignores them.
        impl.requestPermissions(0, PickActivity::onPermissionsResult, impl.check());
    }

    @Override
    public int layout() {
        return R.layout.activity_pick;
    }

    private static void onPermissionsResult(String[] denied) {

    }

    private void openStickerEditor(int request, int result, Intent data) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Encoding keeps the picked URI's own colons, slashes and query marks from splitting the
        // outer URI.
        intent.setData(Uri.parse("activity://" + getPackageName() + "/sticker?file=" + Uri.encode(data.getData().toString())));
        startActivity(intent);
    }

    @Override
    public void onClick(int id) {
        // openStickerEditor ignores the request and result codes and uses only the returned data
        // URI.
        resultHelper.photo2PhotoAlbum(this::openStickerEditor);
    }
}
