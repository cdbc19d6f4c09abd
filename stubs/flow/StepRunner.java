// Stand-in for a login-library login client: its steps, the current one, the request and two maps.
package flow;

import java.util.Map;

public class StepRunner {

    public Step[] steps;
    public int currentIndex;
    public StepRequest request;
    public Map<String, String> extras;
    public Map<String, String> extraData;
}
