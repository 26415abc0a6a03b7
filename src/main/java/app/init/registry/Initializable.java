package app.init.registry;

import android.content.Context;

// 初始化接口
public interface Initializable {
     void init(Context context);
}
