package styleable;

import com.garralia.gigabro.R;

/**
 * The attributes TitleBarView reads by index; sorted by id as obtainStyledAttributes needs
 * (res/values/attrs.xml names them so).
 */
public final class TitleBarStyleable {

    public static final int[] ATTRS = {
            R.attr.tbaBackIcon, R.attr.tbbBackText, R.attr.tbcBackTextSize,
            R.attr.tbdForwardIcon, R.attr.tbeForwardText, R.attr.tbfForwardTextSize,
            R.attr.tbgBackColor, R.attr.tbhForwardColor, R.attr.tbiLineColor,
            R.attr.tbjTitleColor, R.attr.tbkTitle, R.attr.tblTitleSize
    };

    private TitleBarStyleable() {
    }
}
