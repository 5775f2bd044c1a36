/*
 * Generic insert, delete and update operations on one entity type T.
 */
package com.lorlaro.sport.common.greendao;

public interface IDBModle<T> {
    void insert(T t);
    void delete(T t);
    void update(T t);

}
