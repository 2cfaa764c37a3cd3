// Stand-in for the SNGrape SDK's service contract (SDK not served by any registry): an ARouter
// provider that can also be released.
package com.sina.sngrape.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IService extends IProvider {
    void release();
}
