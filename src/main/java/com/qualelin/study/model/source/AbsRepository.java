/*
 * Base for repositories, giving each subclass instance the SPManager singleton, an ACache obtained
 * for the application, and a Gson instance.
 */
package com.qualelin.study.model.source;

import com.google.gson.Gson;
import com.qualelin.study.App;
import com.qualelin.study.base.BaseRepository;
import com.qualelin.study.component.ACache;
import com.qualelin.study.component.SPManager;

public abstract class AbsRepository implements BaseRepository {

    protected SPManager mSPManager = SPManager.getInstance();
    protected ACache mACache = ACache.get(App.getInstance());

    protected Gson gson = new Gson();

}
