package com.zentazo.xy.api;

import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.recorder;
import static org.junit.Assert.assertEquals;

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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BookApiTest {

    static {
        TestHelper.backend();
    }

    @Test
    public void userPresenterLogsInAndLoadsTheProfileWithTheToken() {
        // A fixed number outside the 1700 and 1710 ranges that generated users take, so it never
        // meets one of them on the shared server.
        String mobile = "17799990001";
        TestHelper.backend().createUser(mobile, "pass-1");
        UserPresenter presenter = new UserPresenter(
                ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        // the recorder keeps only the calls that arrive on the main looper
        Map<String, Object[]> calls = new HashMap<>();
        presenter.attachView(recorder(UserContract.View.class, calls));

        // no token yet: the server answers "not logged in"
        presenter.getUserInfo();
        idleUntil(() -> calls.containsKey("showError"));
        assertEquals(10001, ((BaseResp) calls.get("showError")[0]).code);

        presenter.login(mobile, "pass-1");
        idleUntil(() -> calls.containsKey("showLogin"));
        // UserManager now holds exactly the token from the login response, and that token goes
        // with the following request.
        assertEquals(((LoginResp) calls.get("showLogin")[0]).data.token, UserManager.getInstance().getToken());

        // the stored token goes with the next request and names this user
        presenter.getUserInfo();
        idleUntil(() -> calls.containsKey("showUserInfo"));
        assertEquals(mobile, ((UserinfoResp) calls.get("showUserInfo")[0]).data.mobile);
        // The presenter also keeps the profile in a static field, which outlives this test.
        assertEquals(mobile, UserPresenter.userinfo.mobile);
    }
}
