/*
 * Read-only view over one CountingLabelWrapper. Each getter returns a single field of the wrapper
 * directly, with no copying, defaults or conversion.
 */
package app.cloud.config;

import download.CountingLabelWrapper;

public class RecordView {

    /**
     * Public and reassignable, so replacing it changes what every getter returns; a null wrapper
     * makes every getter throw.
     */
    public CountingLabelWrapper wrapper;

    public RecordView(CountingLabelWrapper object) {
        wrapper = object;
    }

    /**
     * Reads the title field, while getTitle below reads headline.
     */
    public String getHeadline() {
        return wrapper.title;
    }

    public String getSubtitle() {
        return wrapper.subtitle;
    }

    public String getSequence() {
        return wrapper.sequence;
    }

    public int getCode() {
        return wrapper.code;
    }

    public String getMessage() {
        return wrapper.message;
    }

    public String getDetail() {
        return wrapper.detail;
    }

    public String getKey() {
        return wrapper.key;
    }

    public String getDescription() {
        return wrapper.description;
    }

    public String getSource() {
        return wrapper.source;
    }

    public String getLabel() {
        return wrapper.label;
    }

    /**
     * Reads the headline field, while getHeadline above reads title.
     */
    public String getTitle() {
        return wrapper.headline;
    }

    public String getSummary() {
        return wrapper.summary;
    }

    public String getBody() {
        return wrapper.body;
    }

    public String getExtra() {
        return wrapper.extra;
    }

    public int getCount() {
        return wrapper.count;
    }

    public String getTag() {
        return wrapper.tag;
    }

    public String getNote() {
        return wrapper.note;
    }

    public int getTimeout() {
        return wrapper.timeout;
    }

    public String getCategory() {
        return wrapper.category;
    }
}
