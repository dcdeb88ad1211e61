/*
 * Checks RxUtil's disk caching: list answers are saved only when not empty, bean answers are saved
 * as they are, and rxCreateDiskObservable reads a saved copy back. load builds the presenters'
 * chain anew on each call, so each call sees what the previous call saved under the same key.
 */
package com.zentazo.xy.utils;

import static org.junit.Assert.assertEquals;

import com.zentazo.xy.bean.HotWord;
import com.zentazo.xy.bean.user.FeedbackListResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxUtilTest {

    /** The presenters' chain: the disk copy (if any), then the network answer, which is saved. */
    private static List<List<String>> load(String key, List<String> network) {
        // The network list is wrapped in a HotWord, the bean type the list helper caches.
        HotWord fresh = new HotWord();
        fresh.hotWords = network;
        List<List<String>> shown = new ArrayList<>();
        // concat emits the disk copy first, if one is saved, then the network answer; toList
        // gathers them, so each call returns one or two lists.
        for (HotWord words : Observable.concat(RxUtil.rxCreateDiskObservable(key, HotWord.class),
                Observable.just(fresh).compose(RxUtil.<HotWord>rxCacheListHelper(key)))
                .toList().toBlocking().single()) {
            shown.add(words.hotWords);
        }
        return shown;
    }

    @Test
    public void listCacheComesFirstAndAnEmptyAnswerDoesNotReplaceIt() {
        String key = StringUtils.creatAcacheKey("hot-word-list");
        List<String> empty = Collections.emptyList();

        // First call: nothing is on disk, so only a is shown, and a is then saved.
        assertEquals(Arrays.asList(Arrays.asList("a")), load(key, Arrays.asList("a")));
        // The empty answer is still shown after the disk copy a, but it is not saved.
        assertEquals(Arrays.asList(Arrays.asList("a"), empty), load(key, empty));
        // a survived the empty answer and is shown first; b is then saved over it.
        assertEquals(Arrays.asList(Arrays.asList("a"), Arrays.asList("b")), load(key, Arrays.asList("b")));
        // The next call's disk copy is b.
        assertEquals(Arrays.asList("b"), load(key, Arrays.asList("c")).get(0));
    }

    @Test
    public void beanCacheSavesAnyAnswer() {
        String key = StringUtils.creatAcacheKey("feedback-list");
        FeedbackListResp resp = new FeedbackListResp();
        resp.msg = "none yet";
        // single() blocks until the chain has run, which saves resp under the key.
        Observable.just(resp).compose(RxUtil.<FeedbackListResp>rxCacheBeanHelper(key))
                .toBlocking().single();

        List<FeedbackListResp> cached = RxUtil.rxCreateDiskObservable(key, FeedbackListResp.class)
                .toList().toBlocking().single();
        assertEquals(1, cached.size());
        assertEquals("none yet", cached.get(0).msg);
    }
}
