/*
 * Carries a loaded practice set as a practice_id plus questions nested under two Integer keys down
 * to lists of ArtPracticeBean, and makes that Data Parcelable so it can be passed between screens.
 * The Parcel constructor, used by CREATOR, must consume exactly what writeToParcel produces: the
 * id, the outer count, then for each outer key its inner count and each inner key with its list.
 * Insertion order at both levels carries over, because entries are written in iteration order and
 * put back in read order.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public class LoadPracticesResponse extends CallbackBaseResponse {

    public Data data;

    /**
     * Passes msg and status up to CallbackBaseResponse. The two shorter constructors leave those
     * to the base class's no-argument constructor.
     */
    public LoadPracticesResponse(String msg, int status, Data data) {
        super(msg, status);
        this.data = data;
    }

    public LoadPracticesResponse(Data data) {
        this.data = data;
    }

    public LoadPracticesResponse() {
    }

    public static class Data implements Parcelable {
        public String practice_id;
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> questions; //LinkedHashMap 保留放入的顺序

        /**
         * Stores the given map itself, so a null here makes writeToParcel fail when it asks
         * questions for its size.
         */
        public Data(String practice_id, LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> questions) {
            this.practice_id = practice_id;
            this.questions = questions;
        }

        /**
         * Starting with an empty map means a Data built this way can be written to a Parcel at
         * once, producing the id followed by a count of 0.
         */
        public Data() {
            questions = new LinkedHashMap<>();
        }


        protected Data(Parcel in) {
            practice_id = in.readString();
            int questions_size= in.readInt();
            // questions is still null at this point in this constructor, so this branch always
            // creates the map that the loop fills.
            if (questions == null) {
                questions = new LinkedHashMap<>();
            }
            for (int i=0;i<questions_size;i++){
                Integer questions_key= in.readInt();
                LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> map1=new LinkedHashMap<>();
                int map1_size= in.readInt();
                for (int k=0;k<map1_size;k++){
                    Integer map1_key=in.readInt();
                    ArrayList<ArtPracticeBean> ArtPracticeBeans = in.readArrayList(ArtPracticeBean.class.getClassLoader());
                    map1.put(map1_key, ArtPracticeBeans);
                }
                questions.put(questions_key, map1);
            }

        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(practice_id);
            // Example: {2: {5: [x]}, 4: {}} writes practice_id, 2, then 2, 1, 5, [x], then 4, 0.
            // The inner count of 0 tells the reader to skip straight to the next outer key.
            parcel.writeInt(this.questions.size());
            Iterator<Entry<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>>> it = questions.entrySet().iterator();
            while (it.hasNext()){
                Entry<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> entry=it.next();
                parcel.writeInt(entry.getKey());
                LinkedHashMap<Integer,ArrayList<ArtPracticeBean>> map1=entry.getValue();
                parcel.writeInt(map1.size());
                Iterator<Entry<Integer,ArrayList<ArtPracticeBean>>> map1It = map1.entrySet().iterator();
                while (map1It.hasNext()){
                    Entry<Integer,ArrayList<ArtPracticeBean>> itmap1 = map1It.next();
                    parcel.writeInt(itmap1.getKey());
                    // writeList stores each bean through Parcel's generic value writing, so every
                    // element must be a type Parcel can write. readArrayList reads them back with
                    // ArtPracticeBean's class loader.
                    parcel.writeList(itmap1.getValue());
                }
            }

        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public String toString() {
            return "Data{" +
                    "practice_id=" + practice_id +
                    ", questions=" + questions +
                    '}';
        }
    }
}
