package sizing;

import container.SizedContainer;

// Stand-in for a library's size callback, told when it is attached to a sized container.
public interface SizeCallback {

    void onAttach(SizedContainer container);
}
