/*
 * Event carrying a music_json string, assigned by its only constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class MusicXmlToJsonEvent extends BaseEvent {
    public MusicXmlToJsonEvent(String music_json) {
        this.music_json = music_json;
    }
    public String music_json ;
}
