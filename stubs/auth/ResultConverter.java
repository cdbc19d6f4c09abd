// Stand-in for the sign-in library's result converters; type 7 takes the account out of a sign-in result.
package auth;

import app.remote.ResultMapper;

public class ResultConverter implements ResultMapper {

    public final int type;

    public ResultConverter(int type) {
        this.type = type;
    }
}
