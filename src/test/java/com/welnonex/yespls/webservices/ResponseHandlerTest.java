/*
 * Feeds ResponseHandler.parseData raw replies for three service methods and checks the bean each
 * becomes. The replies are a single data object for login, a data list with nested sub-lists for
 * categories, and data wrapped twice for chat history. A reply that is a bare array, parsed as
 * login, gives null.
 */
package com.welnonex.yespls.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.welnonex.yespls.beans.categoryData.CategoryDo;
import com.welnonex.yespls.beans.chatData.ChatHistoryResponseData;
import com.welnonex.yespls.beans.chatData.Data;
import com.welnonex.yespls.beans.loginData.LoginDo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ResponseHandler turns each reply into the bean class the screens cast it to. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    @Test
    public void parsesSingleObjectListAndNestedReplies() {
        ResponseHandler handler = new ResponseHandler();

        // Flags keep the string form they arrive in, so "false" stays a String.
        LoginDo login = (LoginDo) handler.parseData(ServiceMethods.LOGIN,
                "{\"error\":false,\"message\":{\"en\":\"ok\",\"lao\":\"ok\"},\"data\":{\"token\":\"t1\",\"seller_registered\":\"false\"}}");
        assertFalse(login.isError());
        assertEquals("t1", login.getData().getToken());
        assertEquals("false", login.getData().getSeller_registered());

        CategoryDo categories = (CategoryDo) handler.parseData(ServiceMethods.CATEGORY,
                "{\"error\":false,\"data\":[{\"categoryId\":3,\"categoryName\":\"Shoes\",\"subCategory\":[{\"subCategoryId\":7,\"subCategoryName\":\"Boots\"}]}]}");
        assertEquals(1, categories.getData().size());
        assertEquals("Boots", categories.getData().get(0).getSubCategory().get(0).getSubCategoryName());

        ChatHistoryResponseData chats = (ChatHistoryResponseData) handler.parseData(ServiceMethods.GETCHATHISTORY,
                "{\"error\":false,\"data\":{\"data\":[{\"threadId\":\"9\",\"unreadCount\":\"2\"}]}}");
        // The list element is cast to Data before its fields are read, and unreadCount stays a
        // string.
        assertEquals("2", ((Data) chats.getCountData().getData().get(0)).getUnreadCount());

        // A top-level array where login expects an object yields null rather than an exception.
        assertNull(handler.parseData(ServiceMethods.LOGIN, "[1,2]"));
    }
}
