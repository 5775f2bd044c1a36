/*
 * Turns a request object into parameters. getJsonParams serializes the object with the shared
 * Gson. The getMapParams overloads read, by reflection, the fields declared on the runtime class
 * and on its direct superclass only, and put each non-null value as a string into a LinkedHashMap.
 * Fields of classes higher up are not read. Fields named $change and serialVersionUID are skipped,
 * which covers BaseRequest's own two constants when a subclass extends it directly; in the ignore
 * overload, these two names are skipped only among the superclass fields.
 */
package com.lorlaro.sport.base;

import android.text.TextUtils;

import com.lorlaro.sport.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {

    /**
     * These two constants hold field names, not values, and are compared with each field's name to
     * skip it.
     */
    private static final String serialVersionUID="serialVersionUID";
    private static final String $change="$change";


    /**
     * 获取当前参数实例json
     */
    public String getJsonParams() {
        // Returns "" when Gson's output is empty.
        String str = CommonUtils.getGson().toJson(this);
        if (TextUtils.isEmpty(str))
            return "";
        return str;
    }


    /**
     * 获取当前参数Map
     */
    public Map<String, String> getMapParams() {
        Class tempClass = this.getClass();
        Class parentClass = tempClass.getSuperclass();
        Field[] cFields = tempClass.getDeclaredFields();
        Field[] pFields = parentClass.getDeclaredFields();
        // When neither class declares any field, the result is an empty map, not null.
        if ((cFields == null || cFields.length == 0) && pFields.length == 0) {
            return new LinkedHashMap<>();
        }
        Map<String, String> mapParams = new LinkedHashMap<String, String>();
        StringBuilder sb = new StringBuilder();

        try {
            int count = 0;
            // Example: a subclass with String name = "a", Integer age = null and int page = 0
            // gives {name=a, page=0}. The primitive is never null, so 0 is sent. Static fields are
            // read too, since Field.get ignores the instance for them.
            for (Field cf : cFields) {
                // setAccessible lets private fields be read.
                cf.setAccessible(true);
                if (cf.getName().equals($change)|| cf.getName().equals(serialVersionUID)){
                    continue;
                }

                // A null value is left out of the map. A parent field with the
                // same name overwrites the child's entry.
                if (cf.get(this) != null)
                    mapParams.put(cf.getName(), String.valueOf(cf.get(this)));

                if (count == 0)
                    sb.append(cf.getName()).append("=").append(String.valueOf(cf.get(this)));
                else
                    sb.append("&").append(cf.getName()).append("=").append(String.valueOf(cf.get(this)));
                count++;
            }
            // Parent fields are read after child fields, so new parent keys come later in the
            // map's order.
            for (Field pf : pFields) {
                pf.setAccessible(true);
                if (pf.getName().equals($change)|| pf.getName().equals(serialVersionUID)){
                    continue;
                }
                if (pf.get(this) != null)
                    mapParams.put(pf.getName(), String.valueOf(pf.get(this)));
                if (count == 0)
                    sb.append(pf.getName()).append("=").append(String.valueOf(pf.get(this)));
                else
                    sb.append("&").append(pf.getName()).append("=").append(String.valueOf(pf.get(this)));
                count++;
            }


        } catch (IllegalAccessException e) {
            // An access failure stops both loops, and the map filled so far is returned.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return mapParams;
    }


    /**
     * 获取当前参数Map 可以指定忽略且不传递的字段
     */
    public Map<String, String> getMapParams(String... ignoreParames) {
        Class tempClass = this.getClass();
        Class parentClass = tempClass.getSuperclass();
        Field[] cFields = tempClass.getDeclaredFields();
        Field[] pFields = parentClass.getDeclaredFields();
        // Unlike the no-argument overload, this returns null when the runtime class declares no
        // fields, even if its parent does.
        if (cFields == null || cFields.length == 0) {
            return null;
        }
        Map<String, String> mapParams = new LinkedHashMap<String, String>();
        StringBuilder sb = new StringBuilder();

        try {
            int count = 0;
            for (Field cf : cFields) {
                cf.setAccessible(true);
                // The ignore list applies only to the class's own fields, and $change and
                // serialVersionUID are not skipped here. Example: getMapParams("token") with token
                // = "x" and page = 1 gives {page=1}.
                if (equalsFieldNames(cf.getName(), ignoreParames))
                    continue;
                if (cf.get(this) != null)
                    mapParams.put(cf.getName(), String.valueOf(cf.get(this)));

                if (count == 0)
                    sb.append(cf.getName()).append("=").append(String.valueOf(cf.get(this)));
                else
                    sb.append("&").append(cf.getName()).append("=").append(String.valueOf(cf.get(this)));
                count++;
            }
            for (Field pf : pFields) {
                pf.setAccessible(true);
                // Parent fields skip only the two fixed names; the ignore list is not checked
                // here.
                if (pf.getName().equals($change)|| pf.getName().equals(serialVersionUID)){
                    continue;
                }
                if (pf.get(this) != null)
                    mapParams.put(pf.getName(), String.valueOf(pf.get(this)));
                if (count == 0)
                    sb.append(pf.getName()).append("=").append(String.valueOf(pf.get(this)));
                else
                    sb.append("&").append(pf.getName()).append("=").append(String.valueOf(pf.get(this)));
                count++;
            }


        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return mapParams;
    }

    /**
     * Returns true if fieldName equals any entry; an empty list gives false.
     */
    private boolean equalsFieldNames(String fieldName, String... ignoreParames) {
        boolean isFound = false;
        for (int i = 0; i < ignoreParames.length; i++) {
            if (fieldName.equals(ignoreParames[i]))
                isFound = true;
        }
        return isFound;
    }
}
