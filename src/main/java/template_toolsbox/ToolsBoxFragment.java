package template_toolsbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jpandroid.scanaccts.R;

import org.brilaria.template.tools.ToolsBoxManage;

/**
 * The tool box page: one button per tool, each starting its screen through ToolsBoxManage.
 */
public final class ToolsBoxFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tools_box, container, false);
        root.findViewById(R.id.toolSpirit).setOnClickListener(v -> ToolsBoxManage.goSpiritActivity(v.getContext()));
        root.findViewById(R.id.toolProtractor).setOnClickListener(v -> ToolsBoxManage.goProtractorActivity(v.getContext()));
        root.findViewById(R.id.toolDecibel).setOnClickListener(v -> ToolsBoxManage.goDecibelActivity(v.getContext()));
        root.findViewById(R.id.toolRuler).setOnClickListener(v -> ToolsBoxManage.goRulerActivity(v.getContext()));
        root.findViewById(R.id.toolGuaHua).setOnClickListener(v -> ToolsBoxManage.goGuaHuaActivity(v.getContext()));
        root.findViewById(R.id.toolHelp).setOnClickListener(v -> ToolsBoxManage.goSmartMeasureHelpActivity(v.getContext()));
        return root;
    }
}
