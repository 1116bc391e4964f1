/*
 * Lets greenDAO store a List<String> property in one text column. fastjson writes the list as a
 * JSON array and parses it back, e.g. [a, b] becomes ["a","b"].
 */
package com.raltenia.ycnumberrandom.Enity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MovieCastsConvert implements PropertyConverter<List<String>, String>{
    /**定义将数据库的数据如何转换为List*/
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, String.class);
    }

    /**定义如何将List转换为保存到数据库的值*/
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
