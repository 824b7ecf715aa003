/*
 * Serializable description of one network request: an int requset_type, a long type, a url, a
 * string-to-string parameter map and an isImg flag. toString renders the map through mapSet for
 * logging.
 */
package com.lantavan.goodname.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求网络数据
 */
public class HttpBean implements Serializable{
    public int requset_type;    //请求接口
    public long type;   //请求类型
    public String url;  //地址
    /**
     * Serializing this bean succeeds only if the map instance stored here is itself serializable.
     */
    public Map<String,String> param;    //请求参数
    public boolean isImg=false;

    public int getRequset_type() {
        return requset_type;
    }

    public void setRequset_type(int requset_type) {
        this.requset_type = requset_type;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    @NonNull
    private String mapSet(){
        // Returns an empty string for a null or empty map, so toString then shows param= with
        // nothing after it. For a map {a=1, b=2} the result is [a='1',b='2'], with keys in the
        // map's iteration order.
        String params="";
        if (param!=null && param.size()!=0){
            StringBuilder sb=new StringBuilder();
            sb.append("[");
            for (String key : param.keySet()) {
                sb.append(key);
                sb.append("='");
                sb.append(param.get(key));
                sb.append("',");
            }
            // drop the trailing comma
            sb.deleteCharAt(sb.length()-1);
            sb.append("]");
            params=sb.toString();
        }
        return params;
    }
    @Override
    public String toString() {
        return "HttpBean{" +
                "requset_type=" + requset_type +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", param=" + mapSet() +
                '}';
    }
}
