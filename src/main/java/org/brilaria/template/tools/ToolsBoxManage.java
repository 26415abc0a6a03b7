package org.brilaria.template.tools;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.obmevex.DecibelActivity;
import app.obmevex.CameraActivity2;
import app.obmevex.ProtractorActivity;
import app.obmevex.SimpleTitleActivity;
import app.obmevex.InclinometerActivity;
import app.obmevex.TitleBarActivity;

import template_toolsbox.ToolsBoxFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 工具箱管理类
 */
public final class ToolsBoxManage {
    public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

    public final Fragment getDefaultFragment() {
        return new ToolsBoxFragment();
    }

    public static void goDecibelActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, DecibelActivity.class));
    }

    public static void goGuaHuaActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, CameraActivity2.class));
    }

    public static void goProtractorActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, ProtractorActivity.class));
    }

    public static void goRulerActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, SimpleTitleActivity.class));
    }

    public static void goSmartMeasureHelpActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, TitleBarActivity.class));
    }

    public static void goSpiritActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, InclinometerActivity.class));
    }
}
