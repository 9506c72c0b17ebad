/*
 * Template upgrade screen. onCreateView inflates a fixed layout and keeps references to its name,
 * value, image and two buttons. onActivityCreated runs after BaseFragment sets the title, then
 * fills in the texts and image and wires the buttons. Subclasses decide whether the image shows
 * and what message the upgrade button brings up, and may override the name and value texts.
 */
package app.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

/**
 * Template for UpgradeFragment.
 * Some methods can override to custom UI.
 * */
public abstract class UpgradeBaseFragment extends BaseFragment {
    public TextView nameText;
    public TextView valueText;
    public ImageView logoImage;
    public Button upgradeButton;
    public Button laterButton;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_base_upgrade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is fixed here, so overriding getLayoutId does not change what this screen
        // inflates.
        View view = inflater.inflate(R.layout.layout_fragment_base_upgrade, container, false);

        nameText = view.findViewById(R.id.tvFragmentUpgradeName);
        valueText = view.findViewById(R.id.tvUpgradeValue);
        logoImage = view.findViewById(R.id.imvUpgradeImage);
        upgradeButton = view.findViewById(R.id.btUpgradeToPro);
        laterButton = view.findViewById(R.id.btUpgradeLater);


        if(!shouldShowImage()){
            // GONE hides the image without leaving space for it; its resource is still set in
            // onActivityCreated.
            logoImage.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // These fields were assigned in onCreateView, which runs before this callback.
        nameText.setText(getProName());
        valueText.setText(getDefaultValue());
        logoImage.setImageResource(R.mipmap.ic_launcher_mock);


        upgradeButton.setOnClickListener(new UpgradeProClickListener(this));

        laterButton.setOnClickListener(new UpgradeLaterClickListener(this));
    }

    /**
     * Specify the upgrade-to name.
     * <br/>Ex: 'Regular Pro Version'
     * */
    public String getProName(){
        return "Example Pro Version";
    }

    /**
     * Specify the value of upgrade-to name. You can use {@link UpgradeBaseFragment#joinLines(String...)}.
     * <br/>Examples:<br/>
     * - Adjust Color<br/>
     * - Type Face<br/>
     * */
    public String getDefaultValue(){
        return joinLines("Value 1", "Value 2");
    }

    /**
     * Return true if need show upgrade image.
     * */
    public abstract boolean shouldShowImage();

    /**
     * Specify the message display on {@link UpgradeBaseFragment#openUpgrade()}
     * */
    public abstract String getUpgradeMessage();

    /**
     * Task on button UpgradeItem click.
     * */
    public void openUpgrade(){
        UiUtils.showMessage(getContext(), getUpgradeMessage());
    }
    public final String joinLines(String...line){
        StringBuilder stringBuilder= new StringBuilder();
        for (String l:line) {
            // Every line, the last included, is followed by a newline, so joinLines("Value 1",
            // "Value 2") gives "Value 1\nValue 2\n", and no arguments give an empty string.
            stringBuilder.append(l).append("\n");
        }
        // trimToSize only shrinks the builder's spare capacity and leaves the text unchanged.
        stringBuilder.trimToSize();
        return stringBuilder.toString();
    }
}
