/*
 * Turns a response's data string into one value of the class given at construction. String and
 * direct Number subclasses are built through their one-String constructor; every other class goes
 * through JSON parsing.
 */
package com.garralia.gigabro.entity.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Constructor;

public class ObjectHttpResultInfo<T> extends BaseHttpResultInfo
{

    private final Class<T> mClazz;
    private T data;

    public ObjectHttpResultInfo(Class<T> clazz)
    {
        mClazz = clazz;
    }

    /**
     * Looks up a public constructor taking one String. If none exists or it throws, as Integer
     * does for "abc", the error is printed and the result is null.
     */
    private T castValue(Class<T> clazz, String value)
    {
        try
        {
            Constructor<T> constructor = clazz.getConstructor(String.class);
            T t = constructor.newInstance(value);
            return t;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public T data()
    {
        return data;
    }

    @Override
    public void initData(String dataString)
    {
        if (mClazz.equals(Void.class)) return;
        if (TextUtils.isEmpty(dataString)) return;
        // String's superclass is Object, so it needs its own test; Integer and Long pass the
        // Number test because Number is their direct superclass.
        if (mClazz.equals(String.class) || mClazz.getSuperclass().equals(Number.class))
        {
            this.data = castValue(mClazz, dataString);
            return;
        }
        this.data = JSON.parseObject(dataString, mClazz);
    }

    @Override
    public BaseHttpResultInfo newResult()
    {
        return new ObjectHttpResultInfo<>(mClazz);
    }
}
