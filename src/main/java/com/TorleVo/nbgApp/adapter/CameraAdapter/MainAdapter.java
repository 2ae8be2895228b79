/*
 * Draws a list of Photo entries, each as an image loaded by Glide from the photo's uri plus a
 * caption built from its name. The list is the caller's own instance, so the caller changes it and
 * then notifies this adapter to redraw.
 */
package com.TorleVo.nbgApp.adapter.CameraAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainVH> {
    public LayoutInflater mInflater;
    public RequestManager mGlide;
     //传入list对象，方便后期在Activity中更新数据源List，在Activity中传值的是new调用 adapter，这里本质上是没有new对象的，
    // 直接吧传入进来的变量赋值给成员变量，内存上还是同一个对象
    public ArrayList<Photo> list;

    public MainAdapter(Context context, ArrayList<Photo> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        // Glide.with(context) ties image loads to the lifecycle of the given context.
        mGlide = Glide.with(context);
    }

    @NonNull
    @Override
    public MainVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainVH(mInflater.inflate(R.layout.camera_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainVH holder, int position) {
        Photo photo = list.get(position);
        // Loading into a recycled holder's ImageView replaces any earlier Glide request on that
        // view, so a reused row does not show a stale image.
        mGlide.load(photo.uri).into(holder.ivPhoto);

        holder.tvMessage.setText("图片名称："+photo.name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 自定义 ViewHolder，其中实例化控件
     */
    class MainVH extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvMessage;

        /**
         * Looks up both child views once per holder, so binding never repeats findViewById.
         */
        MainVH(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvMessage =itemView.findViewById(R.id.tv_message);

        }
    }
}
