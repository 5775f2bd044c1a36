/*
 * Carries an exam paper as a paper_id plus questions grouped under two levels of Integer keys,
 * with each inner key holding a list of ArtPracticeBean, and lets that Data travel between Android
 * components as a Parcelable. writeToParcel flattens the nested maps into counts, keys and lists.
 * The Parcel constructor, reached through CREATOR, reads them back in exactly that sequence. Both
 * levels are written in iteration order and re-inserted in read order, so the grouping order
 * survives the round trip.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CreatExamResponse extends CallbackBaseResponse {

    public Data data;


    public static class Data implements Parcelable {
        public String paper_id;
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> questions; //LinkedHashMap 保留放入的顺序

        /**
         * Keeps the caller's map as given, so questions must not be null by the time writeToParcel
         * runs, since that method reads its size directly.
         */
        public Data(String paper_id, LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> questions) {
            this.paper_id = paper_id;
            this.questions = questions;
        }

        public Data() {
            questions = new LinkedHashMap<>();
        }


        protected Data(Parcel in) {
            paper_id = in.readString();
            int questions_size= in.readInt();
            // Nothing sets questions earlier in this constructor, so a fresh map is always created
            // here before the entries are refilled.
            if (questions == null) {
                questions = new LinkedHashMap<>();
            }
            for (int i=0;i<questions_size;i++){
                Integer questions_key= in.readInt();
                LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> map1=new LinkedHashMap<>();
                int map1_size= in.readInt();
                for (int k=0;k<map1_size;k++){
                    Integer map1_key=in.readInt();
                    // readArrayList rebuilds each list using ArtPracticeBean's class loader, which
                    // pairs with writeList on the writing side.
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
            parcel.writeString(paper_id);
            // For questions {3: {1: [a, b]}} the parcel holds paper_id, 1 (outer count), 3, 1
            // (inner count), 1, then the list [a, b]. Keys are written as ints, so a null key
            // cannot be written.
            parcel.writeInt(this.questions.size());
            Iterator<Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>>> it = questions.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<ArtPracticeBean>>> entry=it.next();
                parcel.writeInt(entry.getKey());
                LinkedHashMap<Integer,ArrayList<ArtPracticeBean>> map1=entry.getValue();
                parcel.writeInt(map1.size());
                Iterator<Map.Entry<Integer,ArrayList<ArtPracticeBean>>> map1It = map1.entrySet().iterator();
                while (map1It.hasNext()){
                    Map.Entry<Integer,ArrayList<ArtPracticeBean>> itmap1 = map1It.next();
                    parcel.writeInt(itmap1.getKey());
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
                    "paper_id=" + paper_id +
                    ", questions=" + questions +
                    '}';
        }
    }
}
