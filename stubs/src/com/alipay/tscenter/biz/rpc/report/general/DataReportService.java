// Stand-in for com.alipay.tscenter.biz.rpc.report.general.DataReportService (Alipay's device
// security SDK, not served here): the remote device report.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface DataReportService {
    DataReportResult reportData(DataReportRequest request);
}
