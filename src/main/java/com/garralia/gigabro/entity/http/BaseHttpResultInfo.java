package com.garralia.gigabro.entity.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public abstract class BaseHttpResultInfo
{
    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE = "msg";
    private static final String KEY_DATA = "param";

    /**
     * Only code 2000 counts as success. Any other code, including the default 0 before a parse,
     * makes isSuccess false.
     */
    private static final int CODE_OK = 2000;
    private int code;
    private String msg;


    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public boolean isSuccess()
    {
        return code == CODE_OK;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * A parse failure or a missing code key throws, and the exception is only printed. The code
     * then goes back to 0, so the result is not a success; other fields keep their new values.
     */
    public void setResult(String json)
    {
        try
        {
            JSONObject object = JSON.parseObject(json);
            code = object.getInteger(KEY_CODE);
            msg = object.getString(KEY_MESSAGE);
            initData(object.getString(KEY_DATA));
        } catch (Exception e)
        {
            e.printStackTrace();
            code = 0;
        }
    }

    public abstract void initData(String dataString);

    /**
     * The base class returns itself. The subclasses return a fresh, empty instance of the same
     * type.
     */
    public BaseHttpResultInfo newResult()
    {
        return this;
    }
}
