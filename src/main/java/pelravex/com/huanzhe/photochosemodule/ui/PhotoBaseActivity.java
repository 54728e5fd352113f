/*
 * Runs a two-page photo picker, with an album list first and then the photos of one album.
 * onCreate locks the screen to portrait, stores the screen width in PhotoHelper and adds the album
 * fragment to R.id.content. GoAldum hides the album list, stacks a photos fragment on top and sets
 * perpage to 1; BackAldum shows the list again, pops the photos fragment and lowers perpage. The
 * back key is routed through goBack, which uses perpage to either return to the albums or finish.
 * The selection lives in the shared static PhotoHelper.photos, and both page changes post
 * PhotoEvent(1).
 */
package pelravex.com.huanzhe.photochosemodule.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import de.greenrobot.event.EventBus;

import pelravex.com.huanzhe.photochosemodule.PhotoHelper;
import pelravex.com.huanzhe.photochosemodule.event.PhotoEvent;
import pelravex.com.huanzhezhongmu.R;

public class PhotoBaseActivity extends AppCompatActivity {
    private FragmentManager manager;
    private Fragment_Photos fragment_photos;
    private Fragment_Album fragment_albumalbum;
    /**
     * Page index: 0 while the album list shows, 1 after GoAldum; goBack branches on it.
     */
    protected int perpage=0;
    /**
     * Holds the folder name while an album is open and goes back to the default text in BackAldum.
     */
    protected String title="相册";

    /**
     * Reads from the album fragment, so it only works after onCreate has created it.
     */
    protected int getAlbumNum(){
        return fragment_albumalbum.size();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //强制屏幕浮向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Published to the static PhotoHelper.screenwidth so that code outside this activity can
        // read it.
        PhotoHelper.screenwidth=this.getWindowManager().getDefaultDisplay().getWidth();

//[1]取得FragmentManager,并且利用它获取FragmentTransaction
        manager = getSupportFragmentManager();

//[2]加载实现要切换的Fragment内容

        fragment_albumalbum =new Fragment_Album();
        FragmentTransaction transaction2 = manager.beginTransaction();
        transaction2.add(R.id.content, fragment_albumalbum);

        // This is the first back-stack entry, and BackAldum pops back down to it.
        transaction2.addToBackStack(null);
        transaction2.commit();




    }

    /**
     * Event type 2 closes the picker and keeps the current selection.
     */
    protected void onEvent(PhotoEvent event){
        if(event.EventType==2){
            Gofinish(false);
        }
    }


    /**
     * Does nothing until GoAldum has created a photos fragment.
     */
    protected  void Preview(){
        if(fragment_photos!=null)
        fragment_photos.Preview();
    }
    /**
     * 去相册的图片浏览
     * @param album_id
     */
    protected void GoAldum(String album_id,String fold){
        title=fold;
        // Unless PhotoHelper.repeat is set, opening an album drops the photos chosen before.
        if(!PhotoHelper.repeat){
            PhotoHelper.photos.clear();
        }
        //[1]取得FragmentManager,并且利用它获取FragmentTransaction
        manager.beginTransaction();
        fragment_photos = Fragment_Photos.newInstance(album_id,fold);

        FragmentTransaction transaction2 = manager.beginTransaction();
        // The hide is committed on its own transaction without addToBackStack, so popping the
        // stack later will not undo it.
        transaction2.hide(fragment_albumalbum).commit();
        transaction2 = manager.beginTransaction();
        transaction2.add(R.id.content, fragment_photos);
        transaction2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction2.addToBackStack(null);
        transaction2.commit();
        // perpage is assigned rather than incremented, so opening another album still leaves it at
        // 1.
        perpage = 1;
        EventBus.getDefault().post(new PhotoEvent(1));
    }
    protected void BackAldum(){
        // Lowers perpage from 1 to 0, so the next back press finishes the activity.
        perpage-=1;
        title="相册";
        FragmentTransaction transaction2 = manager.beginTransaction();
        // An explicit show is needed because the earlier hide is not on the back stack.
        transaction2.show(fragment_albumalbum).commit();
        // With flags 0, every entry above id 0 is popped and entry 0 is kept, which removes the
        // photos fragment and leaves the album list.
        manager.popBackStack(0, 0);
        EventBus.getDefault().post(new PhotoEvent(1));
    }

    /**
     *
     * @param clear   是否清空选择的相片
     */
    protected void Gofinish(boolean clear){
        // clear decides whether the shared selection survives after the activity closes.
        if(clear){
            PhotoHelper.photos.clear();
        }
        PhotoBaseActivity.this.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never runs and goBack
        // alone decides.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    protected void goBack(){
        // Any perpage value other than 0 or 1 makes the back key do nothing.
        if(perpage==0){
            Gofinish(false);
        }
        if(perpage==1){
           BackAldum();
        }
    }

    /**
     * 初始化图片异步加载工具
     */
    private void initImageLoader(){
        // Creates the cache directory if it is missing; the returned File is not used here.
        StorageUtils.getOwnCacheDirectory(this, "imageloader/Cache");

        //配置图片异步工具初始化参数
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(com.netease.nim.uikit.R.drawable.nim_default_img)//图片加载过程中显示的图片
                .showImageForEmptyUri(com.netease.nim.uikit.R.drawable.nim_default_img)//当图片Uri为空或者null的时候显示的图片
                .showImageOnFail(com.netease.nim.uikit.R.drawable.nim_default_img)//图片加载过程中出错了显示的图片
                .cacheInMemory(true)//在内存中缓存image
                .cacheOnDisk(true)//在硬盘上缓存image
                .considerExifParams(true)//考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//设置图片的显示方式
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的编码方式，默认值：Bitmap.Config.ARGB_8888
                .resetViewBeforeLoading(true)//在加载之前重新设置视图
                .build();//构建完成，为DisplayImageOptions对象

        //配置图片异步工具配置参数
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)//设置显示选项
                .threadPoolSize(3)//设置线程池大小
                .threadPriority(Thread.NORM_PRIORITY - 2)//设置线程优先级
                .denyCacheImageMultipleSizesInMemory()//不要同一个Uri缓存多个不同尺寸的图片
                .diskCacheSize(40 * 1024 * 1024)//设置硬盘缓存的大小 硬盘缓存的大小为最多40M
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())//设置硬盘缓存器 用于计算缓存Uris的名称
                .tasksProcessingOrder(QueueProcessingType.LIFO)//设置运行任务的顺序 LIFO后进先出
                .imageDownloader(new BaseImageDownloader(this, 5 *1000, 30 * 1000))
                .build();

        // ImageLoader has to be initialised like this before any image is displayed through it.
        ImageLoader.getInstance().init(config);
    }


}
