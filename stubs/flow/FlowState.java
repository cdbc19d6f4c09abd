// Stand-in for a login-library device-login state: three texts and two times, filled field by field.
package flow;

public class FlowState {

    public String firstText;
    public String secondText;
    public String thirdText;
    public long firstTime;
    public long secondTime;
}
