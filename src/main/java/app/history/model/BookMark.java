/*
 * Holds one bookmark row: four required text fields fixed at construction, and a mutable id that
 * the DAO code fills from or writes to the id column. Equality, hashing and text form use only the
 * four text fields, so two bookmarks with different ids but the same contents are equal.
 */
package app.history.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookMark {
    public int id;
    public final String title;
    public final String url;
    public final String time;
    public final String date;


    public BookMark(String title, String url, String time, String date) {
        // Each check throws on null, so a bookmark never holds a null text field.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(time, "time");
        Intrinsics.checkParameterIsNotNull(date, "date");
        this.title = title;
        this.url = url;
        this.time = time;
        this.date = date;
    }


    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookMark) {
                BookMark otherBookMark = (BookMark)other;
                if (Intrinsics.areEqual(this.title, otherBookMark.title) && Intrinsics.areEqual(this.url, otherBookMark.url) && Intrinsics.areEqual(this.time, otherBookMark.time) && Intrinsics.areEqual(this.date, otherBookMark.date)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.title;
        // Folds the four field hashes with multiplier 31; title a, url b, time c and date d give
        // ((97*31+98)*31+99)*31+100 = 2987074.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.url;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.time;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.date;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BookMark(title=");
        builder.append(this.title).append(", url=").append(this.url).append(", time=").append(this.time).append(", date=");
        return builder.append(this.date).append(")").toString();
    }
}
