package status;

// Stand-in for a library's status value: a code and an optional detail code.
public final class StatusCode {
    public final int code;
    public final int detail;

    public StatusCode(int code) {
        this(code, 0);
    }

    public StatusCode(int code, int detail) {
        this.code = code;
        this.detail = detail;
    }
}
