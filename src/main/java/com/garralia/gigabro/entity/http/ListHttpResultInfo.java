/*
 * Parses a response's data string into a list of the element class given at construction;
 * newResult returns a fresh instance with the same element class and no data.
 */
package com.garralia.gigabro.entity.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ListHttpResultInfo<T> extends BaseHttpResultInfo
{

    private final Class<T> mClazz;
    private List<T> data;


    public ListHttpResultInfo(Class<T> clazz)
    {
        mClazz = clazz;
    }

    public List<T> data()
    {
        return data;
    }

    @Override
    public void initData(String dataString)
    {
        // A Void element type or an empty or null data string leaves data null, not an empty list.
        if (mClazz.equals(Void.class) || TextUtils.isEmpty(dataString)) return;
        this.data = JSON.parseArray(dataString, mClazz);
    }

    @Override
    public BaseHttpResultInfo newResult()
    {
        return new ListHttpResultInfo<>(mClazz);
    }
}
