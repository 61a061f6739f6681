/*
 * Receives the outcome of each BookmarkService call through that call's own methods; mark-as-read
 * has only a success method, and delete-all reports its errors through onErrorDelete.
 */
package com.zalnenor.clarin.rest.presenters;

import com.zalnenor.clarin.model.Bookmark;
import com.zalnenor.clarin.model.BookmarkStatus;

import java.util.List;

/**
 * Interface used to communicate bookmark service results
 */
public interface BookmarkPresenter {
    void onSuccessGet(List<Bookmark>response);
    void onErrorGet(String tag, Throwable e);
    void onSuccessSaveBookmark(String response);
    void onErrorSaveBookmark(String tag, Throwable e);
    void onSuccessMarkAsRead();
    /**
     * Gets back the list position and URL that were passed to startDelete.
     */
    void onSuccessDelete(int position, String url);
    void onErrorDelete(String tag, Throwable e);
    void onSuccessDeleteAll();
    void onSuccessGetStatus(BookmarkStatus response);
    void onErrorGetStatus(String tag, Throwable e);
}
