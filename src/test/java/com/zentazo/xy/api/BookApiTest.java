package com.zentazo.xy.api;

import static com.zentazo.xy.TestHelper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.UserContract;
import com.zentazo.xy.ui.presenter.UserPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookApiTest {

    static {
        TestHelper.backend();
    }

    /** Records what the presenter hands its view, and whether every call came on the main looper. */
    static class RecordingView implements UserContract.View {
        LoginResp login;
        UserinfoResp info;
        BaseResp error;
        boolean offMain;

        private void seen() {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
        }

        @Override public void showLogin(LoginResp r) { seen(); login = r; }
        @Override public void showUserInfo(UserinfoResp r) { seen(); info = r; }
        @Override public void showError(BaseResp r) { seen(); error = r; }
        @Override public void showError() { seen(); }
        @Override public void complete() { seen(); }
        @Override public void showReg() { seen(); }
        @Override public void showCodeError() { seen(); }
        @Override public void showCode() { seen(); }
    }

    @Test
    public void userPresenterLogsInAndLoadsTheProfileWithTheToken() {
        String mobile = "17799990001";
        TestHelper.backend().createUser(mobile, "pass-1");
        UserPresenter presenter = new UserPresenter(
                ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        RecordingView view = new RecordingView();
        presenter.attachView(view);

        // no token yet: the server answers "not logged in"
        presenter.getUserInfo();
        idleUntil(() -> view.error != null);
        assertEquals(10001, view.error.code);

        presenter.login(mobile, "pass-1");
        idleUntil(() -> view.login != null);
        assertEquals(view.login.data.token, UserManager.getInstance().getToken());

        // the stored token goes with the next request and names this user
        presenter.getUserInfo();
        idleUntil(() -> view.info != null);
        assertEquals(mobile, view.info.data.mobile);
        assertEquals(mobile, UserPresenter.userinfo.mobile);
        assertFalse(view.offMain);
    }
}
